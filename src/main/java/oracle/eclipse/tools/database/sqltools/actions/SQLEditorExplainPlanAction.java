/*
 * Adds two context-menu actions to the SQL editor that ask for a text or a graphic execution plan.
 * The plan covers the selected SQL, or the whole editor text when nothing is selected.
 * setActiveEditor must run before contributeToContextMenu, because both actions read the editor
 * kept in _sqlEditor when they are enabled, updated and run. Running an action hands a PlanRequest
 * to the plan view facade and then reports back to it either the generated plan or the
 * SQLException.
 */
package oracle.eclipse.tools.database.sqltools.actions;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.eclipse.tools.database.sqltools.SqlToolsUiMessages;
import oracle.eclipse.tools.database.sqltools.plan.ExplainPlanExec;

import org.eclipse.datatools.sqltools.plan.EPVFacade;
import org.eclipse.datatools.sqltools.plan.PlanRequest;
import org.eclipse.datatools.sqltools.sqleditor.SQLEditor;
import org.eclipse.datatools.sqltools.sqleditor.SQLEditorActionContributorExtension;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;

public class SQLEditorExplainPlanAction extends
		SQLEditorActionContributorExtension {

	private SQLEditor _sqlEditor;

	private static String TEXT_ACTION = "Text";
	private static String GRAPHIC_ACTION = "Graphic";

	private abstract class ExplainAction extends Action {
		String _type = null;

		/**
		 * The type string is later compared by identity, which matches because the two subclasses
		 * pass these very static fields.
		 */
		ExplainAction(String type, String text) {
			super(text);
			_type = type;
		}

		/**
		 * Enables the action only when an editor is set, it is connected and its SQL type code is
		 * 100.
		 */
		public void update() {
			// 100: DML statement type
			setEnabled((_sqlEditor != null) && _sqlEditor.isConnected()
					&& (_sqlEditor.getSQLType() == 100));
		}

		public void run() {
			Connection con = _sqlEditor.getConnectionInfo()
					.getSharedConnection();
			if (con != null) {
				String sql = _sqlEditor.getSelectedText();
				if (sql == null) {
					sql = _sqlEditor.getText();
				}

				// 0: text plan, 1: graphic plan
				int type = _type == TEXT_ACTION ? 0
						: _type == GRAPHIC_ACTION ? 1
								: -1;

				// The plan's database key joins vendor and version with an underscore, e.g. vendor
				// "V" and version "10" give "V_10".
				String vendor = _sqlEditor.getDatabase().getVendor();
				String version = _sqlEditor.getDatabase().getVersion();

				PlanRequest pr = new PlanRequest(sql, vendor + "_" + version,
						type, 3);
				EPVFacade epv = EPVFacade.getInstance();

				// The plan is only computed when the facade accepts the new plan instance. A
				// SQLException from the explain call goes to planFailed instead of propagating.
				if (epv.createNewPlanInstance(pr)) {
					try {
						epv.planGenerated(pr, ExplainPlanExec.doExplainPlan(
								con, sql, type));
					} catch (SQLException e) {
						epv.planFailed(pr, e);
					}
				}
			}
		}
	}

	private class ExplainTextAction extends ExplainAction {
		ExplainTextAction() {
			super(TEXT_ACTION,
					SqlToolsUiMessages.SQLEditorExplainPlanAction_executeTextPlan);
		}
	}

	private class ExplainGraphicAction extends ExplainAction {
		ExplainGraphicAction() {
			super(GRAPHIC_ACTION,
					SqlToolsUiMessages.SQLEditorExplainPlanAction_executeGraphicPlan);
		}
	}

	public void setActiveEditor(SQLEditor targetEditor) {
		_sqlEditor = targetEditor;
		super.setActiveEditor(targetEditor);
	}

	/**
	 * Needs setActiveEditor to have set an editor first, since _sqlEditor is dereferenced here;
	 * new action objects are built on every call.
	 */
	public void contributeToContextMenu(IMenuManager mm) {
		Action textAction = new ExplainTextAction();
		Action graphicAction = new ExplainGraphicAction();

		// Initial enablement follows only the connection state; the SQL-type check lives only in
		// update.
		if (_sqlEditor.isConnected()) {
			textAction.setEnabled(true);
			graphicAction.setEnabled(true);
		} else {
			textAction.setEnabled(false);
			graphicAction.setEnabled(false);
		}

		mm.add(new ActionContributionItem(textAction));
		mm.add(new ActionContributionItem(graphicAction));
	}
}
