/*
 * Rebuilds the plan tree from ExplainPlanExec's type-1 output. Each line becomes a node named from
 * OPERATION and OPTIONS, with OBJECT_NAME as its detail, and is added under its PARENT_ID's node.
 */
package oracle.eclipse.tools.database.sqltools.plan;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.sqltools.plan.IExecutionPlanDocument;
import org.eclipse.datatools.sqltools.plan.IPlanParser;
import org.eclipse.datatools.sqltools.plan.treeplan.TreeExecutionPlanDocument;
import org.eclipse.datatools.sqltools.plan.treeplan.TreePlanNodeComposite;

public class ExplainPlanParser implements IPlanParser {

	public IExecutionPlanDocument[] parsePlan(String rawPlan) {
		Map<String, TreePlanNodeComposite> nodes = new HashMap<String, TreePlanNodeComposite>();
		TreePlanNodeComposite root = null;
		for (String line : rawPlan.split("\n")) {
			// ID, PARENT_ID, OPERATION, OPTIONS, OBJECT_NAME
			String[] step = line.split("\t", -1);
			// The -1 limit keeps trailing empty fields, so a step without OBJECT_NAME still has
			// five; trim drops the space when OPTIONS is empty.
			String name = (step[2] + " " + step[3]).trim();
			TreePlanNodeComposite node = new TreePlanNodeComposite(name, line, step[4], null, null, null);
			nodes.put(step[0], node);
			// The step with an empty PARENT_ID becomes the root; a parent's line must come before
			// its children's, or nodes.get returns null.
			if (step[1].isEmpty()) {
				root = node;
			} else {
				nodes.get(step[1]).addChild(node);
			}
		}
		return new IExecutionPlanDocument[] { new TreeExecutionPlanDocument(root, "Explain Plan", rawPlan) };
	}
}
