/*
 * Creates OracleProcIdentifier objects so that procedure identifiers can carry package details.
 * The name-based overload packs its non-null owner, name and table arguments into a map under
 * OWNER, NAME and TABLENAME. It then hands that map to the map-based overload, and null arguments
 * leave their key out.
 */
package oracle.eclipse.tools.database.sqltools.core.services;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.sqltools.core.DBHelper;
import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;
import org.eclipse.datatools.sqltools.core.ProcIdentifier;

public class OracleHelper extends DBHelper{

	/**
	 * Overrides the base class method to support Oracle packages
	 */
	public ProcIdentifier getProcIdentifier(DatabaseIdentifier databaseIdentifier, int dbObjectType, Map map) {
        return new OracleProcIdentifier(dbObjectType,databaseIdentifier,map);
	}
	
	/**
	 * Overrides the base class method to support Oracle packages
	 */
	public ProcIdentifier getProcIdentifier(DatabaseIdentifier databaseIdentifier, String dbObjectName, 
	        int dbObjectType, String tableName, String ownerName) 
	{
        // No package keys are set here, so identifiers built through this overload have no package
        // name.
        Map<String,String> map=new HashMap<String,String>();
        if (ownerName!=null){
            map.put("OWNER", ownerName); //$NON-NLS-1$
        }
        if (dbObjectName!=null){
            map.put("NAME", dbObjectName); //$NON-NLS-1$
        }
        if (tableName!=null){
            map.put("TABLENAME", tableName); //$NON-NLS-1$
        }
        return getProcIdentifier(databaseIdentifier,dbObjectType,map);
	}
}
