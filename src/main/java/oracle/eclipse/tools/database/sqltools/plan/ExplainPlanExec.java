/*
 * Explains a statement with Oracle's EXPLAIN PLAN under a fresh statement id, then reads the steps
 * from PLAN_TABLE in ID order, formats them and deletes them. Type 1 gives tab-separated columns
 * for ExplainPlanParser; any other type gives an indented text tree.
 */
package oracle.eclipse.tools.database.sqltools.plan;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

public class ExplainPlanExec {

	/** A line a step: type 1 (graphic) its columns separated by tabs, else its text indented by level. */
	public static String doExplainPlan(Connection con, String sql, int type) throws SQLException {
		// Oracle takes no parameter here, so the id is a literal
		String id = "PLAN" + System.nanoTime();
		String plan = "";
		try (Statement stmt = con.createStatement();
				PreparedStatement select = con.prepareStatement("SELECT ID, PARENT_ID, OPERATION, OPTIONS, OBJECT_NAME"
						+ " FROM PLAN_TABLE WHERE STATEMENT_ID = ? ORDER BY ID");
				PreparedStatement delete = con.prepareStatement("DELETE FROM PLAN_TABLE WHERE STATEMENT_ID = ?")) {
			stmt.execute("EXPLAIN PLAN SET STATEMENT_ID = '" + id + "' FOR " + sql);
			select.setString(1, id);
			ResultSet rs = select.executeQuery();
			Map<String, String> indents = new HashMap<String, String>();
			while (rs.next()) {
				String[] step = new String[5];
				for (int i = 0; i < step.length; i++) {
					// Null columns become empty strings, so a root step's PARENT_ID is "".
					step[i] = rs.getString(i + 1) == null ? "" : rs.getString(i + 1);
				}
				if (type == 1) {
					plan += String.join("\t", step) + "\n";
				} else {
					// Each child is indented two spaces past its parent, e.g. step 0, step 1 under
					// 0 and step 2 under 1 get "", two and four spaces; parents must come first in
					// ID order.
					String indent = step[1].isEmpty() ? "" : indents.get(step[1]) + "  ";
					indents.put(step[0], indent);
					// Trim and replace drop spaces left by empty columns, e.g. "TABLE ACCESS  EMP"
					// becomes "TABLE ACCESS EMP".
					plan += indent + String.join(" ", step[2], step[3], step[4]).trim().replace("  ", " ") + "\n";
				}
			}
			delete.setString(1, id);
			delete.executeUpdate();
		}
		return plan;
	}
}
