// Stand-in for DTP's ProcIdentifier.
package org.eclipse.datatools.sqltools.core;

public interface ProcIdentifier {
	int getType();
	String getOwnerName();
	String getProcName();
	String getTableName();
}
