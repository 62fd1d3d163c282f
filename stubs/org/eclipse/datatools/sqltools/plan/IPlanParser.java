// Stand-in for DTP's IPlanParser.
package org.eclipse.datatools.sqltools.plan;

public interface IPlanParser {
	IExecutionPlanDocument[] parsePlan(String rawPlan);
}
