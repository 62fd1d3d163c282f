// Stand-in for DTP's IExecutionPlanDocument.
package org.eclipse.datatools.sqltools.plan;

public interface IExecutionPlanDocument {
}
