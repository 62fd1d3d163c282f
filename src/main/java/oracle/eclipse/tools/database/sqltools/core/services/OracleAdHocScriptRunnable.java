/*
 * Runs an ad hoc SQL script through the shared result-runnable base class and reports the outcome
 * to the results view. runStatement rewrites line endings before delegating. handleSuccess walks
 * the remaining results and then sets the final status while holding a lock on the operation
 * command.
 */
package oracle.eclipse.tools.database.sqltools.core.services;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;
import org.eclipse.datatools.sqltools.editor.core.connection.IConnectionTracker;
import org.eclipse.datatools.sqltools.routineeditor.parameter.ParameterInOutWrapper;
import org.eclipse.datatools.sqltools.sqleditor.result.SimpleSQLResultRunnable;
import org.eclipse.debug.core.ILaunchConfiguration;

public class OracleAdHocScriptRunnable extends SimpleSQLResultRunnable {
	protected ParameterInOutWrapper[] _pws;
	protected String _procName;
	
	public OracleAdHocScriptRunnable(Connection con, String sql, boolean closeCon, 
			IConnectionTracker tracker, IProgressMonitor parent, DatabaseIdentifier databaseIdentifier, ILaunchConfiguration configuration) 
	{
		super(con, sql, closeCon, tracker, parent,databaseIdentifier,configuration );
	}
	
	protected boolean runStatement(Statement stmt) throws SQLException{
		int majorVer= getConnection().getMetaData().getDatabaseMajorVersion();
		boolean isWin=System.getProperty("os.name").startsWith("Win"); //$NON-NLS-1$ //$NON-NLS-2$
		// Only when the database major version is below 11 and the host OS name starts with "Win"
		// are CRLF pairs turned into LF before execution; every other combination runs the text
		// unchanged.
		if(majorVer<11&&isWin){
			_sql=_sql.replaceAll("\r\n", "\n"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return super.runStatement(stmt);
	}		
	
	protected boolean handleSuccess(boolean moreResult) {
		// A terminated or cancelled run reports failure without reading results or changing the
		// status.
		if (isTerminated() || isCanceled()) {
			return false;
		}
		try {		
			loopThroughResults(_stmt, moreResult);
			synchronized(getOperationCommand()){
				// 3: succeeded
				resultsViewAPI.updateStatus(getOperationCommand(), 3);
			}			
			return true;
		}catch (SQLException ex) { 
			synchronized(getOperationCommand()){
	            resultsViewAPI.appendStatusMessage(getOperationCommand(), ex.getMessage());
	            // 6: failed
	            resultsViewAPI.updateStatus(getOperationCommand(), 6);
			}
	        return false; 
	    }
	}
}
