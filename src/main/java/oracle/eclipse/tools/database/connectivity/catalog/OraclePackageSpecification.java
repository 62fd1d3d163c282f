/*
 * Package specification named after its package, holding its own declaration list. Building one
 * stores it in the package's specification field, replacing any earlier specification there. Its
 * Oracle type is PACKAGE, the same string OraclePackage reports, so getId gives "PACKAGE name".
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import oracle.eclipse.tools.database.connectivity.actions.OracleObject;
import oracle.eclipse.tools.database.modelbase.db.PackageSpecification;

import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class OraclePackageSpecification extends SQLObjectImpl implements PackageSpecification, OracleObject {
	private final OraclePackage oraclePackage;
	private final EList declarations = new BasicEList();

	public OraclePackageSpecification(OraclePackage oraclePackage) {
		setName(oraclePackage.getName());
		this.oraclePackage = oraclePackage;
		oraclePackage.specification = this;
	}

	public OraclePackage getOraclePackage() {
		return oraclePackage;
	}

	public EList getDeclarations() {
		return declarations;
	}

	public String getOracleType() {
		return "PACKAGE";
	}
}
