/*
 * Makes the connection service hand out an OracleControlConnection, built from the plugin's
 * control connection manager and the given database identifier, whenever a control connection is
 * requested.
 */
package oracle.eclipse.tools.database.sqltools.core.services;

import java.sql.SQLException;

import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;
import org.eclipse.datatools.sqltools.core.EditorCorePlugin;
import org.eclipse.datatools.sqltools.core.IControlConnection;
import org.eclipse.datatools.sqltools.core.services.ConnectionService;

public class OracleConnectionService extends ConnectionService {

	public IControlConnection createControlConnection(DatabaseIdentifier databaseIdentifier) 
          throws SQLException 
    {
	    return new OracleControlConnection(EditorCorePlugin.getControlConnectionManager(), 
				databaseIdentifier);
	}

}
