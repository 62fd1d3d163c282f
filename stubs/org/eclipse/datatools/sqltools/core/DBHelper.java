// Stand-in for DTP's DBHelper.
package org.eclipse.datatools.sqltools.core;

public class DBHelper {
}
