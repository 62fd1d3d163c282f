// Stand-in for DTP's IConnectionTracker.
package org.eclipse.datatools.sqltools.editor.core.connection;

public interface IConnectionTracker {
}
