/*
 * Marks plan type 1 as graphic; every other type is treated as text.
 */
package oracle.eclipse.tools.database.sqltools.plan;

import org.eclipse.datatools.sqltools.plan.IPlanOption;

public class ExplainPlanOption implements IPlanOption {

	// 1: graphic plan
	public boolean isGraphicPlan(int planType) {
		return planType == 1;
	}
}
