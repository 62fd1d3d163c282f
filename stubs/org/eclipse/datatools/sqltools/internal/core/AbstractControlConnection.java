// Stand-in for DTP's AbstractControlConnection.
package org.eclipse.datatools.sqltools.internal.core;

import java.sql.*;

import org.eclipse.datatools.sqltools.core.*;
import org.eclipse.datatools.sqltools.core.dbitem.IDBItem;
import org.eclipse.datatools.sqltools.core.profile.ProfileUtil;

public abstract class AbstractControlConnection {
	protected DatabaseIdentifier _databaseIdentifier;
	public AbstractControlConnection(IControlConnectionManager manager, DatabaseIdentifier databaseIdentifier) {
		_databaseIdentifier = databaseIdentifier;
	}
	protected abstract IDBItem createDBItem(ProcIdentifier proc);
	public IDBItem getDBItem(ProcIdentifier proc) {
		return createDBItem(proc);
	}
	public void executeDDL(String[] sqls) throws SQLException {
		try (Statement stmt = ProfileUtil.getConnection(_databaseIdentifier).createStatement()) {
			for (String sql : sqls) {
				stmt.execute(sql);
			}
		}
	}
}
