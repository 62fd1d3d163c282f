// Stand-in for DTP's IControlConnectionManager.
package org.eclipse.datatools.sqltools.core;

public interface IControlConnectionManager {
}
