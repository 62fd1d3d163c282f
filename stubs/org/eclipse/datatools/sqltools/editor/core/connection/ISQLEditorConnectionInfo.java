// Stand-in for DTP's ISQLEditorConnectionInfo.
package org.eclipse.datatools.sqltools.editor.core.connection;

import java.sql.Connection;

public interface ISQLEditorConnectionInfo {
	Connection getSharedConnection();
}
