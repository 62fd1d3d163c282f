// Stand-in for DTP's SimpleSQLResultRunnable.
package org.eclipse.datatools.sqltools.sqleditor.result;

import java.sql.*;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;
import org.eclipse.datatools.sqltools.editor.core.connection.IConnectionTracker;
import org.eclipse.datatools.sqltools.result.*;
import org.eclipse.debug.core.ILaunchConfiguration;

public class SimpleSQLResultRunnable implements Runnable {
	protected String _sql;
	protected Statement _stmt;
	protected ResultsViewAPI resultsViewAPI = ResultsViewAPI.getInstance();
	private final Connection _con;
	private final boolean _closeCon;
	private final IProgressMonitor _parent;
	private final OperationCommand _command = new OperationCommand();
	/**
	 * The tracker, databaseIdentifier and configuration arguments are ignored here, while DTP's
	 * runnable uses them.
	 */
	public SimpleSQLResultRunnable(Connection con, String sql, boolean closeCon, IConnectionTracker tracker,
			IProgressMonitor parent, DatabaseIdentifier databaseIdentifier, ILaunchConfiguration configuration) {
		_con = con;
		_sql = sql;
		_closeCon = closeCon;
		_parent = parent;
	}
	public Connection getConnection() {
		return _con;
	}
	public OperationCommand getOperationCommand() {
		return _command;
	}
	public boolean isCanceled() {
		return _parent != null && _parent.isCanceled();
	}
	public boolean isTerminated() {
		// Always false in this stub, whereas DTP reports whether the run was terminated.
		return false;
	}
	protected boolean runStatement(Statement stmt) throws SQLException {
		return stmt.execute(_sql);
	}
	protected void loopThroughResults(Statement stmt, boolean moreResult) throws SQLException {
		for (; moreResult || stmt.getUpdateCount() != -1; moreResult = stmt.getMoreResults()) {
			// Rows go out as tab-joined status lines on the command, not as result sets in the
			// results view as in DTP.
			for (ResultSet rs = moreResult ? stmt.getResultSet() : null; rs != null && rs.next();) {
				String row = rs.getString(1);
				for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++) {
					row += "\t" + rs.getString(i);
				}
				resultsViewAPI.appendStatusMessage(_command, row);
			}
			if (!moreResult) {
				resultsViewAPI.appendStatusMessage(_command, stmt.getUpdateCount() + " row(s) affected");
			}
		}
	}
	protected boolean handleSuccess(boolean moreResult) throws SQLException {
		loopThroughResults(_stmt, moreResult);
		resultsViewAPI.updateStatus(_command, 3);
		return true;
	}
	public void run() {
		try (Connection closed = _closeCon ? _con : null; Statement stmt = _con.createStatement()) {
			_stmt = stmt;
			handleSuccess(runStatement(stmt));
		} catch (SQLException e) {
			resultsViewAPI.appendStatusMessage(_command, e.getMessage());
			resultsViewAPI.updateStatus(_command, 6);
		}
	}
}
