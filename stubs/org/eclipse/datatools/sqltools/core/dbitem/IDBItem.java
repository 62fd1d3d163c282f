// Stand-in for DTP's IDBItem.
package org.eclipse.datatools.sqltools.core.dbitem;

public interface IDBItem {
}
