/*
 * Logs an exception as an error status under the plugin's bundle symbolic name, or prints its
 * stack trace when the plugin is null.
 */
package oracle.eclipse.tools.common.util.logging;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;

public class LoggingService {

	public static void logException(Plugin plugin, Exception e) {
		if (plugin == null) {
			e.printStackTrace();
		} else {
			plugin.getLog().log(new Status(IStatus.ERROR, plugin.getBundle().getSymbolicName(), e.getMessage(), e));
		}
	}
}
