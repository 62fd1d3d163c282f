// Stand-in for DTP's IPlanService.
package org.eclipse.datatools.sqltools.plan;

public interface IPlanService {
	PlanSupportRunnable createPlanSupportRunnable(PlanRequest request, String profileName, String dbName);
	IPlanOption getPlanOption();
	IPlanDrawer getPlanDrawer();
	IPlanParser getPlanParser();
}
