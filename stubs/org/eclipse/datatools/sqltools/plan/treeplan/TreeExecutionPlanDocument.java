// Stand-in for DTP's TreeExecutionPlanDocument.
package org.eclipse.datatools.sqltools.plan.treeplan;

import org.eclipse.datatools.sqltools.plan.IExecutionPlanDocument;

public class TreeExecutionPlanDocument implements IExecutionPlanDocument {
	private final TreePlanNodeComposite _rootNode;
	public TreeExecutionPlanDocument(TreePlanNodeComposite rootNode, String name, Object data) {
		_rootNode = rootNode;
	}
	public TreePlanNodeComposite getRootNode() {
		return _rootNode;
	}
}
