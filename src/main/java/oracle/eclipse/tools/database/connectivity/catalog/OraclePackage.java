/*
 * One PL/SQL package in a schema, linked to its specification and body. The constructor adds the
 * package to the schema's own package list. The specification and body constructors each write
 * themselves into a package-private field here, so both getters return null until those objects
 * are built.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;

public class OraclePackage extends SQLObjectImpl {
	public static final String PACKAGE_OBJECT_TYPE = "PACKAGE OBJECT";
	public static final String PACKAGE_BODY_OBJECT_TYPE = "PACKAGE BODY OBJECT";

	private final OracleSchema schema;
	OraclePackageSpecification specification;
	OraclePackageBody body;

	public OraclePackage(String name, OracleSchema schema) {
		setName(name);
		this.schema = schema;
		schema.getPackages().add(this);
	}

	public String getOracleType() {
		return "PACKAGE";
	}

	public OraclePackageSpecification getSpecification() {
		return specification;
	}

	public OraclePackageBody getBody() {
		return body;
	}

	public OracleSchema getSchema() {
		return schema;
	}
}
