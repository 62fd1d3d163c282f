/*
 * Supplies the Oracle-specific runnables that execute stored procedures, functions and ad hoc
 * scripts. It also gives the keyword placed before a directly invoked routine. Each create method
 * builds a new runnable from the arguments it receives, and the addInfo maps are not read.
 */
package oracle.eclipse.tools.database.sqltools.core.services;

import java.sql.Connection;
import java.util.HashMap;

import oracle.eclipse.tools.common.util.logging.LoggingService;
import oracle.eclipse.tools.database.sqltools.Activator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;
import org.eclipse.datatools.sqltools.core.services.ExecutionService;
import org.eclipse.datatools.sqltools.editor.core.connection.IConnectionTracker;
import org.eclipse.debug.core.ILaunchConfiguration;

public class OracleExecutionService extends ExecutionService {

    public Runnable createStoredProcedureRunnable(Connection con,
            ILaunchConfiguration configuration, boolean closeCon,
            IConnectionTracker tracker, DatabaseIdentifier databaseIdentifier) {
        // Any exception from the runnable's constructor is logged through the plugin's logging
        // service and turned into a null return, so callers must handle null.
        try {
            return new OracleStoredProcedureRunnable(con, configuration,
                    closeCon, tracker, databaseIdentifier);
        } catch (Exception e) {
            LoggingService.logException(Activator.getDefault(), e);
        }
        return null;
    }

    public Runnable createFunctionRunnable(Connection con, String sql,
            boolean closeCon, IConnectionTracker tracker,
            IProgressMonitor parentMonitor,
            DatabaseIdentifier databaseIdentifier,
            ILaunchConfiguration configuration, HashMap addInfo) {
        // Unlike the stored-procedure factory, this method lets construction errors propagate to
        // the caller.
        return new OracleFunctionRunnable(con, sql, closeCon, tracker,
                parentMonitor, databaseIdentifier, configuration);

    }

    public Runnable createAdHocScriptRunnable(Connection con, String sql,
            boolean closeCon, IConnectionTracker tracker,
            IProgressMonitor parentMonitor,
            DatabaseIdentifier databaseIdentifier,
            ILaunchConfiguration configuration, HashMap addInfo) {
        // The SQL string is passed on as given; line-ending changes happen later inside the
        // runnable.
        return new OracleAdHocScriptRunnable(con, sql, closeCon, tracker,
                parentMonitor, databaseIdentifier, configuration);
    }

    /**
     * Type 0 (procedure) yields "CALL ", which ends in a space. Type 1 (function) and every other
     * value yield an empty string.
     */
    public String getDirectInvocationPrefix(int type) {
        String prefix = "";
        switch (type) {
            // procedure
            case 0:
                prefix = "CALL "; //$NON-NLS-1$
                break;
            // function
            case 1:
                prefix = ""; //$NON-NLS-1$
                break;
            default:
                break;
        }

        return prefix;
    }

}
