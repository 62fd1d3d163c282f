/*
 * Catalog procedure given its name and schema when built; its Oracle type PROCEDURE makes getId
 * read "PROCEDURE name".
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import oracle.eclipse.tools.database.connectivity.actions.OracleObject;

import org.eclipse.datatools.modelbase.sql.routines.impl.ProcedureImpl;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class OracleProcedure extends ProcedureImpl implements OracleObject {

	public OracleProcedure(String name, Schema schema) {
		setName(name);
		setSchema(schema);
	}

	public String getOracleType() {
		return "PROCEDURE";
	}
}
