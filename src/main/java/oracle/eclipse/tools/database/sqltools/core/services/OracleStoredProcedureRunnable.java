/*
 * Runs a stored procedure: LaunchHelper builds the direct-invocation SQL from the launch
 * configuration, and SimpleSQLResultRunnable runs it with a null progress monitor.
 */
package oracle.eclipse.tools.database.sqltools.core.services;

import java.sql.Connection;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;
import org.eclipse.datatools.sqltools.editor.core.connection.IConnectionTracker;
import org.eclipse.datatools.sqltools.routineeditor.launching.LaunchHelper;
import org.eclipse.datatools.sqltools.sqleditor.result.SimpleSQLResultRunnable;
import org.eclipse.debug.core.ILaunchConfiguration;

public class OracleStoredProcedureRunnable extends SimpleSQLResultRunnable {

	public OracleStoredProcedureRunnable(Connection con, ILaunchConfiguration configuration, boolean closeCon,
			IConnectionTracker tracker, DatabaseIdentifier databaseIdentifier) throws CoreException {
		// The SQL is built inside the super call, so any CoreException from LaunchHelper escapes
		// the constructor before anything runs.
		super(con, LaunchHelper.constructDirectInvocationSQLString(configuration), closeCon, tracker, null,
				databaseIdentifier, configuration);
	}
}
