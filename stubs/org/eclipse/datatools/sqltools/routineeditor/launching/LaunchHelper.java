// Stand-in for DTP's LaunchHelper.
package org.eclipse.datatools.sqltools.routineeditor.launching;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;

public class LaunchHelper {
	public static final String ROUTINE_LAUNCH_SQL = "ROUTINE_LAUNCH_SQL";
	public static String constructDirectInvocationSQLString(ILaunchConfiguration configuration) throws CoreException {
		// Only reads SQL already stored in the configuration, whereas DTP builds the call text
		// from the routine and its parameters.
		return configuration.getAttribute(ROUTINE_LAUNCH_SQL, (String) null);
	}
}
