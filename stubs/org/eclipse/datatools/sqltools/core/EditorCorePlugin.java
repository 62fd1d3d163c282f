// Stand-in for DTP's EditorCorePlugin.
package org.eclipse.datatools.sqltools.core;

public class EditorCorePlugin {
	private static final IControlConnectionManager MANAGER = new IControlConnectionManager() {
	};
	public static IControlConnectionManager getControlConnectionManager() {
		return MANAGER;
	}
}
