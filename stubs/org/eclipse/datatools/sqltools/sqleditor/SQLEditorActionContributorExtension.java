// Stand-in for DTP's SQLEditorActionContributorExtension.
package org.eclipse.datatools.sqltools.sqleditor;

import org.eclipse.jface.action.IMenuManager;

public class SQLEditorActionContributorExtension {
	public void setActiveEditor(SQLEditor targetEditor) {
	}
	public void contributeToContextMenu(IMenuManager mm) {
	}
}
