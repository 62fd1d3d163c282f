/*
 * Pairs a catalog object, returned by getRoutine, with a control connection. The save method sends
 * the code on that connection as a one-element DDL batch, so the code must be one complete
 * statement, such as a CREATE OR REPLACE.
 */
package oracle.eclipse.tools.database.sqltools;

import java.sql.SQLException;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.sqltools.core.IControlConnection;
import org.eclipse.datatools.sqltools.core.ProcIdentifier;
import org.eclipse.datatools.sqltools.core.dbitem.IDBItem;

public class OracleSQLObjectItem implements IDBItem {
	private SQLObject routine;
	private IControlConnection connection;

	public OracleSQLObjectItem(ProcIdentifier proc, SQLObject routine, IControlConnection connection) {
		this.routine = routine;
		this.connection = connection;
	}

	public SQLObject getRoutine() {
		return routine;
	}

	// CREATE OR REPLACE replaces the object, so nothing is dropped first
	public void save(String code) throws SQLException {
		connection.executeDDL(new String[] { code });
	}
}
