/*
 * Plugin activator that stores itself in a static field on start, so getDefault returns null until
 * the bundle has started.
 */
package oracle.eclipse.tools.database.sqltools;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class Activator extends Plugin {
	private static Activator plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public static Activator getDefault() {
		return plugin;
	}
}
