/*
 * Message class for the plugin UI: on class load, NLS fills each public static String field from
 * the messages bundle entry with the same key.
 */
package oracle.eclipse.tools.database.sqltools;

import org.eclipse.osgi.util.NLS;

public class SqlToolsUiMessages extends NLS {
	private static final String BUNDLE_NAME = "oracle.eclipse.tools.database.sqltools.messages";

	public static String SQLEditorExplainPlanAction_executeTextPlan;
	public static String SQLEditorExplainPlanAction_executeGraphicPlan;

	static {
		NLS.initializeMessages(BUNDLE_NAME, SqlToolsUiMessages.class);
	}
}
