/*
 * Runs a function call as a query by wrapping the call expression in SELECT ... FROM DUAL; every
 * other argument goes unchanged to SimpleSQLResultRunnable.
 */
package oracle.eclipse.tools.database.sqltools.core.services;

import java.sql.Connection;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;
import org.eclipse.datatools.sqltools.editor.core.connection.IConnectionTracker;
import org.eclipse.datatools.sqltools.sqleditor.result.SimpleSQLResultRunnable;
import org.eclipse.debug.core.ILaunchConfiguration;

public class OracleFunctionRunnable extends SimpleSQLResultRunnable {

	// Oracle calls a function from a query
	public OracleFunctionRunnable(Connection con, String sql, boolean closeCon, IConnectionTracker tracker,
			IProgressMonitor parent, DatabaseIdentifier databaseIdentifier, ILaunchConfiguration configuration) {
		// E.g. sql "ANNUAL_SAL(800)" becomes "SELECT ANNUAL_SAL(800) FROM DUAL", so sql must be a
		// bare expression with no trailing semicolon.
		super(con, "SELECT " + sql + " FROM DUAL", closeCon, tracker, parent, databaseIdentifier, configuration);
	}
}
