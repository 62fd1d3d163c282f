// Stand-in for DTP's TreePlanNodeComposite.
package org.eclipse.datatools.sqltools.plan.treeplan;

import java.util.*;

public class TreePlanNodeComposite {
	private final String _name;
	private final String _detail;
	private final List<TreePlanNodeComposite> _children = new ArrayList<TreePlanNodeComposite>();
	public TreePlanNodeComposite(String name, String tip, String detail, Object data, String label1, String label2) {
		_name = name;
		_detail = detail;
	}
	public void addChild(TreePlanNodeComposite child) {
		_children.add(child);
	}
	public List<TreePlanNodeComposite> getChildren() {
		return _children;
	}
	public String getName() {
		return _name;
	}
	public String getDetail() {
		return _detail;
	}
}
