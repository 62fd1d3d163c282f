/*
 * Extends the procedure identifier with an optional package name, package type and overload order
 * taken from its property map. The package name is used when building the callable string.
 */
package oracle.eclipse.tools.database.sqltools.core.services;

import java.util.Map;

import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;
import org.eclipse.datatools.sqltools.core.ProcIdentifierImpl;

public class OracleProcIdentifier extends ProcIdentifierImpl {
    
	public final static String PROP_PACKAGE="PACKAGE";  //$NON-NLS-1$
	public final static String PROP_PACKAGE_TYPE = "PACKAGE TYPE"; //$NON-NLS-1$
	public final static String PROP_PACKAGE_OVERLOAD_ORDER = "OVERLOAD ORDER"; //$NON-NLS-1$
	private String packageName;
	private String  packageType;
	private Integer overloadOrder;
	
	
	public OracleProcIdentifier(int type, DatabaseIdentifier db, Map<String, String> map) {
		super(type, db, map);
		// Package type and overload order are read only when a PACKAGE key is present; otherwise
		// all three fields stay null. A non-numeric overload order string throws
		// NumberFormatException.
		if (map.containsKey(PROP_PACKAGE)){
			packageName = map.get(PROP_PACKAGE);
			packageType=map.get(PROP_PACKAGE_TYPE);
			String orderStr = map.get(PROP_PACKAGE_OVERLOAD_ORDER);
			if (orderStr!=null)
				overloadOrder = new Integer(orderStr);
		}
	}

  
    
	/**
	 * Keeps only the text after the last dot of the base string and prefixes the owner and, if
	 * set, the package. E.g. base "A.B", owner "HR" and package "PK" give "HR.PK.B". With no dot,
	 * lastIndexOf returns -1 and the whole base string is kept.
	 */
	public String getCallableStringWithoutGroupNumber(boolean quoted_id){
		String call=super.getCallableStringWithoutGroupNumber(quoted_id);
		int lastDot=call.lastIndexOf("."); //$NON-NLS-1$
		String callableString=call.substring(lastDot+1);
		String ownerName=getOwnerName();
		if(packageName!=null){
			return ownerName+"."+packageName+"."+callableString; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}else{
			return ownerName+"."+callableString; //$NON-NLS-1$
		}
	}
	
	/**
	 * Type 3 with a non-empty table name puts the table between owner and display string, as
	 * "(profile)owner.table.name"; every other case gives "(profile)owner.name".
	 */
	public String getLongDisplayString(){
		String s="";						 //$NON-NLS-1$
		// 3: trigger
		if (getType()==3&&
				getTableName()!=null && 
				getTableName().length()>0){
            s= "("+getProfileName()+")"+getOwnerName()+"."+getTableName()+"."+getDisplayString();  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}else{
            s= "("+getProfileName()+")"+getOwnerName()+"."+getDisplayString();  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return s;
	}

	/**
	 * @return the packageName
	 */
	public String getPackageName() {
		return packageName;
	}


	/**
	 * @return the packageType
	 */
	public String getPackageType() {
		return packageType;
	}


	/**
	 * @return the overloadOrder
	 */
	public Integer getOverloadOrder() {
		return overloadOrder;
	}

	
}
