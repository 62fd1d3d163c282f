// Stand-in for the Oracle server: H2 in Oracle mode, taking EXPLAIN PLAN and CREATE OR REPLACE of PL/SQL.
package standin;

import java.lang.reflect.*;
import java.sql.*;
import java.util.regex.*;

public class OracleStandIn {
	private static final Pattern EXPLAIN = Pattern.compile("(?is)EXPLAIN PLAN SET STATEMENT_ID = '(.*?)' FOR ((\\w+).*)");
	private static final Pattern CREATE = Pattern.compile(
			"(?is)CREATE OR REPLACE ((PACKAGE BODY|PACKAGE|PROCEDURE|FUNCTION|TRIGGER) (?:(\\w+)\\.)?(\\w+).*)");
	// a table in H2's plan and how H2 reads it
	private static final Pattern ACCESS = Pattern.compile("\"\\w+\"\\.\"(\\w+)\"(?: \"\\w+\")?\\s+/\\* (\\S+)");

	public static Connection connect(String user) throws SQLException {
		Connection h2 = DriverManager.getConnection("jdbc:h2:mem:;MODE=Oracle");
		h2.createStatement().execute("CREATE SCHEMA " + user + "; SET SCHEMA " + user + "; CREATE TABLE PLAN_TABLE("
				+ "STATEMENT_ID VARCHAR, ID INT, PARENT_ID INT, OPERATION VARCHAR, OPTIONS VARCHAR, OBJECT_NAME VARCHAR);"
				+ " CREATE TABLE ALL_SOURCE(OWNER VARCHAR, NAME VARCHAR, TYPE VARCHAR, LINE INT, TEXT VARCHAR)");
		return (Connection) proxy(Connection.class, (p, m, a) -> {
			Object result = call(h2, m, a);
			return !m.getName().equals("createStatement") ? result : proxy(Statement.class, (sp, sm, sa) -> {
				// Only execute(String) is inspected, so an EXPLAIN PLAN or CREATE OR REPLACE sent
				// through another method reaches H2 unchanged instead of acting as on Oracle.
				String sql = sm.getName().equals("execute") ? (String) sa[0] : "";
				Matcher explain = EXPLAIN.matcher(sql);
				Matcher create = CREATE.matcher(sql);
				if (explain.matches()) {
					explain(h2, explain.group(1), explain.group(2), explain.group(3));
				} else if (create.matches()) {
					String owner = create.group(3) == null ? user : create.group(3);
					create(h2, owner.toUpperCase(), create.group(4).toUpperCase(), create.group(2).toUpperCase(), create.group(1));
				} else {
					return call(result, sm, sa);
				}
				return false;
			});
		});
	}

	private static Object proxy(Class<?> type, InvocationHandler handler) {
		return Proxy.newProxyInstance(OracleStandIn.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	private static Object call(Object target, Method method, Object[] args) throws Throwable {
		try {
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	/** Writes the steps of H2's own plan of the statement to PLAN_TABLE, as Oracle names them. */
	private static void explain(Connection h2, String id, String sql, String verb) throws SQLException {
		ResultSet rs = h2.createStatement().executeQuery("EXPLAIN " + sql);
		rs.next();
		String h2Plan = rs.getString(1);
		PreparedStatement ps = h2.prepareStatement("INSERT INTO PLAN_TABLE VALUES (?, ?, ?, ?, ?, ?)");
		run(ps, id, 0, null, verb.toUpperCase() + " STATEMENT", null, null);
		// Oracle's optimizer builds the plan tree; here two or more tables in H2's plan share one
		// NESTED LOOPS parent at id 1, so a three-table join stays flat instead of nesting.
		int parent = ACCESS.matcher(h2Plan).results().count() > 1 ? 1 : 0, step = parent;
		if (parent == 1) {
			run(ps, id, 1, 0, "NESTED LOOPS", null, null);
		}
		for (Matcher access = ACCESS.matcher(h2Plan); access.find();) {
			// Only FULL or BY INDEX ROWID is written, whereas Oracle also writes separate INDEX
			// steps and other access paths.
			String options = access.group(2).endsWith(".tableScan") ? "FULL" : "BY INDEX ROWID";
			run(ps, id, ++step, parent, "TABLE ACCESS", options, access.group(1));
		}
	}

	/** Compiles nothing: replaces the unit's rows in ALL_SOURCE, a row a line. */
	private static void create(Connection h2, String owner, String name, String type, String text)
			throws SQLException {
		run(h2.prepareStatement("DELETE FROM ALL_SOURCE WHERE OWNER = ? AND NAME = ? AND TYPE = ?"), owner, name, type);
		PreparedStatement ps = h2.prepareStatement("INSERT INTO ALL_SOURCE VALUES (?, ?, ?, ?, ?)");
		String[] lines = text.split("(?<=\n)");
		for (int line = 0; line < lines.length; line++) {
			run(ps, owner, name, type, line + 1, lines[line]);
		}
	}

	private static void run(PreparedStatement ps, Object... values) throws SQLException {
		for (int i = 0; i < values.length; i++) {
			ps.setObject(i + 1, values[i]);
		}
		ps.executeUpdate();
	}
}
