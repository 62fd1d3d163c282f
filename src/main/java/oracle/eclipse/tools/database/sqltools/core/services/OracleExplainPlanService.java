/*
 * Provides the explain-plan pieces for Oracle: a runnable that produces the plan for a request,
 * plus the plan option, the parser and a tree-based drawer. Every call creates a new instance, so
 * no object is reused across calls.
 */
package oracle.eclipse.tools.database.sqltools.core.services;

import oracle.eclipse.tools.database.sqltools.plan.ExplainPlanOption;
import oracle.eclipse.tools.database.sqltools.plan.ExplainPlanParser;
import oracle.eclipse.tools.database.sqltools.plan.ExplainPlanRunnable;

import org.eclipse.datatools.sqltools.plan.IPlanDrawer;
import org.eclipse.datatools.sqltools.plan.IPlanOption;
import org.eclipse.datatools.sqltools.plan.IPlanParser;
import org.eclipse.datatools.sqltools.plan.IPlanService;
import org.eclipse.datatools.sqltools.plan.PlanRequest;
import org.eclipse.datatools.sqltools.plan.PlanSupportRunnable;
import org.eclipse.datatools.sqltools.plan.treeplan.TreePlanDrawer;

public class OracleExplainPlanService implements IPlanService {

    public PlanSupportRunnable createPlanSupportRunnable(PlanRequest request, String profileName, String dbName) {
        return new ExplainPlanRunnable(request, profileName, dbName);
    }
    
    public IPlanOption getPlanOption() {
        return new ExplainPlanOption();
    }

    public IPlanDrawer getPlanDrawer() {
        return new TreePlanDrawer();
    }

    public IPlanParser getPlanParser() {
        return new ExplainPlanParser();
    }
}
