/*
 * Catalog function given its name and schema when built; its Oracle type FUNCTION makes getId read
 * "FUNCTION name".
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import oracle.eclipse.tools.database.connectivity.actions.OracleObject;

import org.eclipse.datatools.modelbase.sql.routines.impl.FunctionImpl;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class OracleFunction extends FunctionImpl implements OracleObject {

	public OracleFunction(String name, Schema schema) {
		setName(name);
		setSchema(schema);
	}

	public String getOracleType() {
		return "FUNCTION";
	}
}
