/*
 * Integration tests that prepare a database through SqlToolsHost's open and load, then drive the
 * plugin's services end to end. They cover explaining plans from the editor and the plan service,
 * running scripts, procedures and functions, finding routines, and reading and saving source.
 * Before each test, connect builds a fresh connection and control connection. Plans and errors are
 * read back from the shared EPVFacade instance, which createNewPlanInstance clears before each
 * plan.
 */
package oracle.eclipse.tools.database.sqltools;

import static org.junit.Assert.*;
import static standin.SqlToolsHost.*;

import java.sql.*;
import java.util.*;

import oracle.eclipse.tools.database.connectivity.catalog.*;
import oracle.eclipse.tools.database.sqltools.core.services.*;
import oracle.eclipse.tools.database.sqltools.plan.*;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.sqltools.core.IControlConnection;
import org.eclipse.datatools.sqltools.core.profile.ProfileUtil;
import org.eclipse.datatools.sqltools.plan.*;
import org.eclipse.datatools.sqltools.plan.treeplan.*;
import org.eclipse.datatools.sqltools.sqleditor.SQLEditor;
import org.eclipse.datatools.sqltools.sqleditor.result.*;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.junit.*;

public class SqlToolsTest {
	private EPVFacade epv = EPVFacade.getInstance();
	private OracleExecutionService execution = new OracleExecutionService();
	private Connection con;
	private IControlConnection control;

	@Before
	public void connect() throws SQLException {
		con = open();
		load(con);
		control = new OracleConnectionService().createControlConnection(ORACLE);
	}

	@Test
	public void explainFromEditor() {
		SQLEditor editor = new SQLEditor(() -> con, ProfileUtil.getDatabase(ORACLE), "SELECT * FROM NOPE");
		// Explaining a query on the unknown table NOPE fails, and the error EPVFacade records must
		// name that table.
		explainEntries(editor)[1].run();
		assertTrue(epv.getLastError().getMessage().contains("NOPE"));
		editor.setSelectedText("SELECT ENAME FROM EMP WHERE SAL > 1000");
		explainEntries(editor)[0].run();
		// Text plans indent each child two spaces under its parent, as ExplainPlanExec formats any
		// type other than 1.
		assertEquals("SELECT STATEMENT\n  TABLE ACCESS FULL EMP\n", epv.getLastPlan());
		// Without a connection, the first explain entry is expected to be disabled.
		assertFalse(explainEntries(new SQLEditor(() -> null, null, "SELECT 1"))[0].isEnabled());
	}

	@Test
	public void explainThroughPlanService() throws Exception {
		// Plan type 1 asks for the tab-separated output, which the test parses into a tree itself.
		PlanSupportRunnable job = new OracleExplainPlanService().createPlanSupportRunnable(new PlanRequest(
				"SELECT * FROM EMP A, EMP B WHERE A.MGR = B.EMPNO", "Oracle_11", 1, 3), "oracle", "ORCL");
		job.setConnection(con);
		job.schedule();
		// join waits for the job, so the plan is recorded before it is read.
		job.join();
		// Expects the self-join plan to read one EMP copy by index rowid as the second child of
		// the root's first child.
		assertEquals("TABLE ACCESS BY INDEX ROWID", ((TreeExecutionPlanDocument) new ExplainPlanParser()
				.parsePlan(epv.getLastPlan())[0]).getRootNode().getChildren().get(0).getChildren().get(1).getName());
	}

	private List<String> run(Runnable runnable, int status) {
		// Runs the runnable on this thread, then checks the status and output lines recorded in
		// its OperationCommand.
		runnable.run();
		assertEquals(status, ((SimpleSQLResultRunnable) runnable).getOperationCommand().status);
		return ((SimpleSQLResultRunnable) runnable).getOperationCommand().lines;
	}

	@Test
	public void runScript() {
		// Each row comes back as one tab-separated line, in query order.
		assertEquals(List.of("KING\t5000", "SMITH\t800"), run(execution.createAdHocScriptRunnable(con,
				"SELECT ENAME, SAL FROM EMP ORDER BY 1", false, null, null, ORACLE, null, null), 3));
		NullProgressMonitor canceled = new NullProgressMonitor();
		canceled.setCanceled(true);
		// A monitor canceled beforehand must leave no output lines and status 0.
		assertEquals(List.of(), run(execution.createAdHocScriptRunnable(con, "SELECT 1", false, null, canceled,
				ORACLE, null, null), 0));
	}

	@Test
	public void runProcedureThenFunction() {
		// The proxy returns "CALL RAISE_SAL(10)" from every method, so any attribute read from the
		// configuration yields that statement.
		ILaunchConfiguration configuration = (ILaunchConfiguration) java.lang.reflect.Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class<?>[] { ILaunchConfiguration.class }, (p, m, a) -> "CALL RAISE_SAL(10)");
		run(execution.createStoredProcedureRunnable(con, configuration, false, null, ORACLE), 3);
		// A null configuration is expected to yield no runnable rather than an exception.
		assertNull(execution.createStoredProcedureRunnable(con, null, false, null, ORACLE));
		// The function runs inside SELECT ... FROM DUAL, so its argument may itself be a scalar
		// subquery.
		assertEquals(List.of("10560"), run(execution.createFunctionRunnable(con,
				"ANNUAL_SAL((SELECT SAL FROM EMP WHERE EMPNO = 7369))", false, null, null, ORACLE, null, null), 3));
	}

	private OracleProcIdentifier id(int type, String name, String... keysAndValues) {
		// Every identifier starts with OWNER SCOTT and the given NAME; the key-value pairs add
		// entries or override them, e.g. OWNER NOBODY replaces SCOTT.
		Map<String, String> map = new HashMap<String, String>(Map.of("OWNER", "SCOTT", "NAME", name));
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return (OracleProcIdentifier) new OracleHelper().getProcIdentifier(ORACLE, type, map);
	}

	private Object find(OracleProcIdentifier proc) {
		return ((OracleSQLObjectItem) control.getDBItem(proc)).getRoutine();
	}

	@Test
	public void nameAndFindRoutines() {
		OracleProcIdentifier trigger = id(3, "EMP_AUDIT", "TABLENAME", "EMP");
		// Trigger identifiers carry the table between the owner and the trigger name.
		assertEquals("(oracle)SCOTT.EMP.EMP_AUDIT", trigger.getLongDisplayString());
		assertTrue(find(trigger) instanceof OracleTrigger);
		OracleProcIdentifier hire = id(0, "HIRE", "PACKAGE", "EMP_PKG", "PACKAGE TYPE", OraclePackage.PACKAGE_OBJECT_TYPE,
				"OVERLOAD ORDER", "2");
		// Package members are called through owner, package and member name.
		assertEquals("SCOTT.EMP_PKG.HIRE", hire.getCallableStringWithoutGroupNumber(false));
		assertEquals(2, ((OraclePackageObject) find(hire)).getOrder());
		assertTrue(find(id(0, "EMP_PKG", "PACKAGE", "EMP_PKG", "PACKAGE TYPE", "PACKAGE")) instanceof OraclePackageSpecification);
		// An owner without such a routine is expected to yield null instead of an item.
		assertNull(control.getDBItem(id(0, "RAISE_SAL", "OWNER", "NOBODY")));
	}

	@Test
	public void readAndSaveSource() throws SQLException {
		// Source read through the control connection is expected to come back as a CREATE OR
		// REPLACE statement.
		assertTrue(control.getProcSource(id(0, "EMP_PKG", "PACKAGE", "EMP_PKG", "PACKAGE TYPE", "PACKAGE BODY"))
				.startsWith("CREATE OR REPLACE PACKAGE BODY EMP_PKG AS\n"));
		String code = "CREATE OR REPLACE PROCEDURE RAISE_SAL AS\nBEGIN\n  NULL;\nEND;\n";
		// Saving a CREATE OR REPLACE statement and reading it back must give exactly the saved
		// text.
		control.saveRoutine(id(0, "RAISE_SAL"), code);
		assertEquals(code, control.getProcSource(id(0, "RAISE_SAL")));
	}
}
