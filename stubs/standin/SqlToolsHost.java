// The start, doing the host's part.
package standin;

import java.sql.*;
import java.util.*;

import oracle.eclipse.tools.database.connectivity.catalog.*;
import oracle.eclipse.tools.database.sqltools.actions.SQLEditorExplainPlanAction;
import oracle.eclipse.tools.database.sqltools.core.services.*;

import org.eclipse.datatools.modelbase.sql.tables.*;
import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;
import org.eclipse.datatools.sqltools.core.profile.ProfileUtil;
import org.eclipse.datatools.sqltools.plan.EPVFacade;
import org.eclipse.datatools.sqltools.sqleditor.SQLEditor;
import org.eclipse.jface.action.*;

public class SqlToolsHost {
	public static final DatabaseIdentifier ORACLE = new DatabaseIdentifier("oracle", "ORCL");

	public static Connection open() throws SQLException {
		Connection con = OracleStandIn.connect("SCOTT");
		Statement stmt = con.createStatement();
		// Each PL/SQL unit is stored as text only; CALLs to RAISE_SAL and ANNUAL_SAL reach the
		// Java methods below through the aliases, and EMP_AUDIT never fires, unlike on Oracle.
		for (String sql : new String[] {
				"CREATE TABLE EMP(EMPNO INT PRIMARY KEY, ENAME VARCHAR2(10), MGR INT, SAL NUMBER(7,2));"
						+ "INSERT INTO EMP VALUES (7839, 'KING', NULL, 5000), (7369, 'SMITH', 7839, 800);"
						+ "CREATE ALIAS RAISE_SAL FOR 'standin.SqlToolsHost.raiseSal';"
						+ "CREATE ALIAS ANNUAL_SAL FOR 'standin.SqlToolsHost.annualSal'",
				"CREATE OR REPLACE PROCEDURE RAISE_SAL(pct NUMBER) AS\nBEGIN\n  UPDATE EMP SET SAL = SAL * (100 + pct) / 100;\nEND;\n",
				"CREATE OR REPLACE FUNCTION ANNUAL_SAL(sal NUMBER) RETURN NUMBER AS\nBEGIN\n  RETURN sal * 12;\nEND;\n",
				"CREATE OR REPLACE TRIGGER EMP_AUDIT BEFORE UPDATE ON EMP\nBEGIN\n  NULL;\nEND;\n",
				"CREATE OR REPLACE PACKAGE EMP_PKG AS\n  PROCEDURE HIRE;\n  PROCEDURE HIRE(s INT);\nEND;\n",
				"CREATE OR REPLACE PACKAGE BODY EMP_PKG AS\n  PROCEDURE HIRE IS BEGIN HIRE(800); END;\n"
						+ "  PROCEDURE HIRE(s INT) IS BEGIN NULL; END;\nEND;\n" }) {
			stmt.execute(sql);
		}
		return con;
	}

	public static void raiseSal(Connection con, int pct) throws SQLException {
		// pct is an int here, where the stored PL/SQL procedure takes NUMBER.
		con.createStatement().executeUpdate("UPDATE EMP SET SAL = SAL * (100 + " + pct + ") / 100");
	}

	public static int annualSal(int sal) {
		return sal * 12;
	}

	/** What the host loads when the profile connects. */
	public static void load(Connection con) {
		// The catalog is built by hand, so it does not follow later changes to EMP or to the rows
		// in ALL_SOURCE.
		OracleDatabase db = new OracleDatabase("ORCL", "11");
		OracleSchema scott = new OracleSchema("SCOTT", con);
		db.getSchemas().add(scott);
		new OracleProcedure("RAISE_SAL", scott);
		new OracleFunction("ANNUAL_SAL", scott);
		Table emp = SQLTablesFactory.eINSTANCE.createPersistentTable();
		emp.setName("EMP");
		emp.setSchema(scott);
		new OracleTrigger("EMP_AUDIT", emp);
		OraclePackage pkg = new OraclePackage("EMP_PKG", scott);
		new OraclePackageBody(pkg);
		new OraclePackageSpecification(pkg).getDeclarations()
				.addAll(List.of(new OraclePackageObject("HIRE", 1), new OraclePackageObject("HIRE", 2)));
		ProfileUtil.addProfile("oracle", db, con);
		EPVFacade.getInstance().registerPlanService("Oracle_11", new OracleExplainPlanService());
	}

	public static IAction[] explainEntries(SQLEditor editor) {
		SQLEditorExplainPlanAction action = new SQLEditorExplainPlanAction();
		action.setActiveEditor(editor);
		MenuManager menu = new MenuManager();
		action.contributeToContextMenu(menu);
		return Arrays.stream(menu.getItems()).map(i -> ((ActionContributionItem) i).getAction()).toArray(IAction[]::new);
	}

	public static void main(String[] args) throws Exception {
		Connection con = open();
		load(con);
		String sql = args.length > 0 ? String.join(" ", args) : "SELECT ENAME, SAL FROM EMP WHERE SAL > 1000";
		for (IAction entry : explainEntries(new SQLEditor(() -> con, ProfileUtil.getDatabase(ORACLE), sql))) {
			System.out.println(entry.getText() + ", enabled: " + entry.isEnabled());
			if (entry.isEnabled()) {
				entry.run();
			}
		}
		new OracleExecutionService().createAdHocScriptRunnable(con, sql, false, null, null, ORACLE, null, null).run();
		System.out.print(new OracleConnectionService().createControlConnection(ORACLE)
				.getProcSource(new OracleHelper().getProcIdentifier(ORACLE, "RAISE_SAL", 0, null, "SCOTT")));
	}
}
