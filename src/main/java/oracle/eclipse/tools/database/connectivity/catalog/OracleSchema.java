/*
 * Catalog schema that also keeps the JDBC connection given at construction and a package list of
 * its own, apart from the inherited lists; OraclePackage's constructor adds each new package to
 * it.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import java.sql.Connection;

import org.eclipse.datatools.modelbase.sql.schema.impl.SchemaImpl;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class OracleSchema extends SchemaImpl {
	private final EList packages = new BasicEList();
	private final Connection connection;

	public OracleSchema(String name, Connection connection) {
		setName(name);
		this.connection = connection;
	}

	public EList getPackages() {
		return packages;
	}

	public Connection getConnection() {
		return connection;
	}
}
