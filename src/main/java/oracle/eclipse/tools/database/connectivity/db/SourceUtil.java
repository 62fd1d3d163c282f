/*
 * Rebuilds an object's stored source by joining its ALL_SOURCE lines in LINE order, then can
 * qualify the name with the owner, add a slash terminator and prepend CREATE OR REPLACE;
 * setConnection must come first.
 */
package oracle.eclipse.tools.database.connectivity.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.eclipse.tools.database.connectivity.editors.SourceInput;

public class SourceUtil {
	private Connection connection;

	public void setConnection(Connection connection) {
		this.connection = connection;
	}

	public String getSource(SourceInput input, boolean withOwner, boolean withTerminator, boolean withCreate) {
		DatabaseObject object = input.getDatabaseObject();
		String text = "";
		try (PreparedStatement ps = connection.prepareStatement(
				"SELECT TEXT FROM ALL_SOURCE WHERE OWNER = ? AND NAME = ? AND TYPE = ? ORDER BY LINE")) {
			ps.setString(1, object.getOwner());
			ps.setString(2, object.getName());
			ps.setString(3, object.getType());
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				text += rs.getString(1);
			}
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
		if (withOwner) {
			// Inserts the owner before the first occurrence of the name, e.g. "PACKAGE BODY
			// EMP_PKG AS" becomes "PACKAGE BODY SCOTT.EMP_PKG AS"; the name must occur in the
			// text, since -1 makes substring throw.
			int at = text.indexOf(object.getName());
			text = text.substring(0, at) + object.getOwner() + "." + text.substring(at);
		}
		if (withTerminator) {
			// Ends the text with a line holding only "/", adding a line break first when the text
			// lacks one.
			text += text.endsWith("\n") ? "/\n" : "\n/\n";
		}
		return withCreate ? "CREATE OR REPLACE " + text : text;
	}
}
