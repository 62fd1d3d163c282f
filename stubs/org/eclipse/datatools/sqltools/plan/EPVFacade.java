// Stand-in for DTP's EPVFacade, the plan view.
package org.eclipse.datatools.sqltools.plan;

import java.util.*;

public class EPVFacade {
	private static final EPVFacade INSTANCE = new EPVFacade();
	private final Map<String, IPlanService> _services = new HashMap<String, IPlanService>();
	private String _plan;
	private Throwable _error;
	public static EPVFacade getInstance() {
		return INSTANCE;
	}
	public void registerPlanService(String databaseDefinitionId, IPlanService service) {
		_services.put(databaseDefinitionId, service);
	}
	public boolean createNewPlanInstance(PlanRequest request) {
		_plan = null;
		_error = null;
		return true;
	}
	public void planGenerated(PlanRequest request, String rawPlan) {
		IPlanService service = _services.get(request.getDatabaseDefinitionId());
		if (service.getPlanOption().isGraphicPlan(request.getPlanType())) {
			service.getPlanDrawer().drawPlan(service.getPlanParser().parsePlan(rawPlan)[0]);
		} else {
			// Text plans are only printed to standard output here, unlike DTP, which shows them in
			// its plan view.
			System.out.print(rawPlan);
		}
		_plan = rawPlan;
	}
	public void planFailed(PlanRequest request, Throwable error) {
		_error = error;
		System.out.println("Plan failed: " + error.getMessage());
	}
	public String getLastPlan() {
		return _plan;
	}
	public Throwable getLastError() {
		return _error;
	}
}
