// Stand-in for DTP's IControlConnection.
package org.eclipse.datatools.sqltools.core;

import java.sql.SQLException;

import org.eclipse.datatools.sqltools.core.dbitem.IDBItem;

public interface IControlConnection {
	String getProcSource(ProcIdentifier proc) throws SQLException;
	void saveRoutine(ProcIdentifier proc, String code) throws SQLException;
	IDBItem getDBItem(ProcIdentifier proc);
	void executeDDL(String[] sqls) throws SQLException;
}
