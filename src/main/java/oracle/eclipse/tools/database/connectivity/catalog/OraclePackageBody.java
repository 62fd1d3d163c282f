/*
 * Package body named after its package, holding its own declaration list. Building one stores it
 * in the package's body field, so building a second body for the same package replaces the first
 * there. Its getId gives "PACKAGE BODY name".
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import oracle.eclipse.tools.database.connectivity.actions.OracleObject;
import oracle.eclipse.tools.database.modelbase.db.PackageBody;

import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class OraclePackageBody extends SQLObjectImpl implements PackageBody, OracleObject {
	private final OraclePackage oraclePackage;
	private final EList declarations = new BasicEList();

	public OraclePackageBody(OraclePackage oraclePackage) {
		setName(oraclePackage.getName());
		this.oraclePackage = oraclePackage;
		oraclePackage.body = this;
	}

	public OraclePackage getOraclePackage() {
		return oraclePackage;
	}

	public EList getDeclarations() {
		return declarations;
	}

	public String getOracleType() {
		return "PACKAGE BODY";
	}
}
