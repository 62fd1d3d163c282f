// Stand-in for DTP's IPlanDrawer.
package org.eclipse.datatools.sqltools.plan;

public interface IPlanDrawer {
	void drawPlan(IExecutionPlanDocument plan);
}
