// Stand-in for DTP's TreePlanDrawer.
package org.eclipse.datatools.sqltools.plan.treeplan;

import org.eclipse.datatools.sqltools.plan.*;

public class TreePlanDrawer implements IPlanDrawer {
	public void drawPlan(IExecutionPlanDocument plan) {
		draw(((TreeExecutionPlanDocument) plan).getRootNode(), "+ ");
	}
	private void draw(TreePlanNodeComposite node, String indent) {
		System.out.println(indent + (node.getName() + " " + node.getDetail()).trim());
		for (TreePlanNodeComposite child : node.getChildren()) {
			draw(child, "  " + indent);
		}
	}
}
