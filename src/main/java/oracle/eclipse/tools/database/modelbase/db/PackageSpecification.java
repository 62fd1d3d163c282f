/*
 * Lets a package specification expose its declaration list; OraclePackageSpecification implements
 * it.
 */
package oracle.eclipse.tools.database.modelbase.db;

import org.eclipse.emf.common.util.EList;

public interface PackageSpecification {

	EList getDeclarations();
}
