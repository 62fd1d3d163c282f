/*
 * Named package member carrying a fixed integer order; the test expects it to hold the OVERLOAD
 * ORDER value.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;

public class OraclePackageObject extends SQLObjectImpl {
	private final int order;

	public OraclePackageObject(String name, int order) {
		setName(name);
		this.order = order;
	}

	public int getOrder() {
		return order;
	}
}
