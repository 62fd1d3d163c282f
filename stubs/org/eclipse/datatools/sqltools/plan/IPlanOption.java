// Stand-in for DTP's IPlanOption.
package org.eclipse.datatools.sqltools.plan;

public interface IPlanOption {
	boolean isGraphicPlan(int planType);
}
