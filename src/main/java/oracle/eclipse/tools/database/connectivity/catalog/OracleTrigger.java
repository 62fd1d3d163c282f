/*
 * Catalog trigger bound to its subject table, with its schema copied from that table when built,
 * so a null table throws there; getId reads "TRIGGER name".
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import oracle.eclipse.tools.database.connectivity.actions.OracleObject;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.impl.TriggerImpl;

public class OracleTrigger extends TriggerImpl implements OracleObject {

	public OracleTrigger(String name, Table table) {
		setName(name);
		setSubjectTable(table);
		setSchema(table.getSchema());
	}

	public String getOracleType() {
		return "TRIGGER";
	}
}
