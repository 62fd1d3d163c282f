/*
 * Lets a package body expose its declaration list; OraclePackageBody implements it.
 */
package oracle.eclipse.tools.database.modelbase.db;

import org.eclipse.emf.common.util.EList;

public interface PackageBody {

	EList getDeclarations();
}
