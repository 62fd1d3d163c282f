/*
 * Catalog database model whose vendor is fixed to "Oracle"; getAllSchemas hands back the same list
 * getSchemas does.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import org.eclipse.datatools.modelbase.sql.schema.impl.DatabaseImpl;
import org.eclipse.emf.common.util.EList;

public class OracleDatabase extends DatabaseImpl {

	public OracleDatabase(String name, String version) {
		setName(name);
		setVendor("Oracle");
		setVersion(version);
	}

	public EList getAllSchemas() {
		return getSchemas();
	}
}
