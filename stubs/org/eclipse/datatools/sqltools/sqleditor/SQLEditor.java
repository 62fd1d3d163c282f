// Stand-in for DTP's SQLEditor.
package org.eclipse.datatools.sqltools.sqleditor;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.sqltools.editor.core.connection.ISQLEditorConnectionInfo;

public class SQLEditor {
	private final ISQLEditorConnectionInfo _connectionInfo;
	private final Database _database;
	private final String _text;
	private String _selectedText;
	public SQLEditor(ISQLEditorConnectionInfo connectionInfo, Database database, String text) {
		_connectionInfo = connectionInfo;
		_database = database;
		_text = text;
	}
	public ISQLEditorConnectionInfo getConnectionInfo() {
		return _connectionInfo;
	}
	public boolean isConnected() {
		return _connectionInfo.getSharedConnection() != null;
	}
	public String getText() {
		return _text;
	}
	public String getSelectedText() {
		return _selectedText;
	}
	public void setSelectedText(String selectedText) {
		_selectedText = selectedText;
	}
	public Database getDatabase() {
		return _database;
	}
	// 100: DML
	public int getSQLType() {
		return _text.matches("(?is)\\s*(SELECT|INSERT|UPDATE|DELETE|MERGE)\\b.*") ? 100 : 0;
	}
}
