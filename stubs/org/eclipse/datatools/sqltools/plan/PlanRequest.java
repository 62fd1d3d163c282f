// Stand-in for DTP's PlanRequest.
package org.eclipse.datatools.sqltools.plan;

public class PlanRequest {
	private final String _sql;
	private final String _databaseDefinitionId;
	private final int _planType;
	public PlanRequest(String sql, String databaseDefinitionId, int planType, int mode) {
		_sql = sql;
		_databaseDefinitionId = databaseDefinitionId;
		// mode is dropped here; DTP's class keeps it.
		_planType = planType;
	}
	public String getSql() {
		return _sql;
	}
	public String getDatabaseDefinitionId() {
		return _databaseDefinitionId;
	}
	public int getPlanType() {
		return _planType;
	}
}
