// Stand-in for DTP's PlanSupportRunnable.
package org.eclipse.datatools.sqltools.plan;

import java.sql.*;

import org.eclipse.core.runtime.*;
import org.eclipse.core.runtime.jobs.Job;

public abstract class PlanSupportRunnable extends Job {
	protected PlanRequest _request;
	protected Connection _conn;
	public PlanSupportRunnable(PlanRequest request, String profileName, String dbName) {
		super("Explain plan");
		_request = request;
	}
	public void setConnection(Connection conn) {
		_conn = conn;
	}
	protected abstract String explainPlan(Statement stmt) throws SQLException;
	protected IStatus run(IProgressMonitor monitor) {
		EPVFacade epv = EPVFacade.getInstance();
		if (epv.createNewPlanInstance(_request)) {
			try (Statement stmt = _conn.createStatement()) {
				epv.planGenerated(_request, explainPlan(stmt));
			} catch (SQLException e) {
				epv.planFailed(_request, e);
			}
		}
		return Status.OK_STATUS;
	}
}
