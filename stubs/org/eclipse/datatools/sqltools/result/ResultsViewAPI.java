// Stand-in for DTP's ResultsViewAPI, the results view.
package org.eclipse.datatools.sqltools.result;

public class ResultsViewAPI {
	private static final ResultsViewAPI INSTANCE = new ResultsViewAPI();
	public static ResultsViewAPI getInstance() {
		return INSTANCE;
	}
	/**
	 * Only records the status and prints it; unlike DTP, no results view is updated.
	 */
	public void updateStatus(OperationCommand cmd, int status) {
		cmd.status = status;
		System.out.println("status " + status);
	}
	public void appendStatusMessage(OperationCommand cmd, String message) {
		cmd.lines.add(message);
		System.out.println(message);
	}
}
