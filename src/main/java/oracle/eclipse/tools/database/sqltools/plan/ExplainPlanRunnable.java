/*
 * Plan job whose explainPlan hands the job's connection and the request's SQL and plan type to
 * ExplainPlanExec.
 */
package oracle.eclipse.tools.database.sqltools.plan;

import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.datatools.sqltools.plan.PlanRequest;
import org.eclipse.datatools.sqltools.plan.PlanSupportRunnable;

public class ExplainPlanRunnable extends PlanSupportRunnable {

	public ExplainPlanRunnable(PlanRequest request, String profileName, String dbName) {
		super(request, profileName, dbName);
	}

	protected String explainPlan(Statement stmt) throws SQLException {
		return ExplainPlanExec.doExplainPlan(_conn, _request.getSql(), _request.getPlanType());
	}
}
