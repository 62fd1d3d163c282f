/*
 * Resolves procedure identifiers to catalog objects of an Oracle database profile and reads or
 * saves their source. createDBItem finds the schema named by the identifier's owner. It then looks
 * for a trigger, a packaged declaration, a package specification or body, or a stand-alone
 * procedure or function, and wraps the match in an OracleSQLObjectItem. getProcSource and
 * saveRoutine fetch that item through getDBItem and cast it to OracleSQLObjectItem. getProcSource
 * then uses getSource to load the text through SourceUtil over the schema's connection.
 */
package oracle.eclipse.tools.database.sqltools.core.services;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import oracle.eclipse.tools.database.connectivity.actions.OracleObject;
import oracle.eclipse.tools.database.connectivity.catalog.OracleDatabase;
import oracle.eclipse.tools.database.connectivity.catalog.OraclePackage;
import oracle.eclipse.tools.database.connectivity.catalog.OraclePackageBody;
import oracle.eclipse.tools.database.connectivity.catalog.OraclePackageObject;
import oracle.eclipse.tools.database.connectivity.catalog.OraclePackageSpecification;
import oracle.eclipse.tools.database.connectivity.catalog.OracleSchema;
import oracle.eclipse.tools.database.connectivity.db.DatabaseObject;
import oracle.eclipse.tools.database.connectivity.db.SourceUtil;
import oracle.eclipse.tools.database.connectivity.editors.SourceInput;
import oracle.eclipse.tools.database.modelbase.db.PackageBody;
import oracle.eclipse.tools.database.modelbase.db.PackageSpecification;
import oracle.eclipse.tools.database.sqltools.OracleSQLObjectItem;

import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;
import org.eclipse.datatools.sqltools.core.IControlConnection;
import org.eclipse.datatools.sqltools.core.IControlConnectionManager;
import org.eclipse.datatools.sqltools.core.ProcIdentifier;
import org.eclipse.datatools.sqltools.core.dbitem.IDBItem;
import org.eclipse.datatools.sqltools.core.profile.ProfileUtil;
import org.eclipse.datatools.sqltools.internal.core.AbstractControlConnection;
import org.eclipse.emf.common.util.EList;

public class OracleControlConnection extends AbstractControlConnection implements IControlConnection {

	/**
	 * Constructs a control connection for the specified database.
	 * 
	 * @param manager
	 * @param databaseIdentifier
	 */
	public OracleControlConnection(IControlConnectionManager manager, 
            DatabaseIdentifier databaseIdentifier) 
	{
        super(manager,databaseIdentifier);
	}

	/**
	 * No extra work is done before disconnecting.
	 */
	protected void aboutToDisconnect() {
	}

	/**
	 * Returns null when the profile has no database or nothing matches. Schemas are matched by
	 * exact name against the owner. The trigger and routine searches go on to later schemas when a
	 * matching schema holds no match. The package branches return from the first matching schema
	 * even when nothing is found there.
	 */
	public IDBItem createDBItem(ProcIdentifier proc) 
	{
		//find the Database
		OracleDatabase db=(OracleDatabase) ProfileUtil.getDatabase(_databaseIdentifier);
		if(db!=null){
			List schemas=db.getAllSchemas();
			Iterator i=schemas.iterator();
			while(i.hasNext()){
				Schema schema=(Schema) i.next();
				if(schema.getName()!=null && schema.getName().equals(proc.getOwnerName()))
				{
					// 3: trigger
					if(proc.getType()==3)
					{
						// Every table of the schema is scanned. A trigger is found only when its
						// own name matches and its table's name equals the identifier's table
						// name.
						EList tables=schema.getTables();
						Iterator iter=tables.iterator();
						while(iter.hasNext()){
							Table table=(Table) iter.next();
							EList triggers=table.getTriggers();
							Iterator triggerIter=triggers.iterator();
							while(triggerIter.hasNext()){
								Trigger trigger=(Trigger)triggerIter.next();
								if(table.getName().equals(proc.getTableName()) && trigger.getName().equals(proc.getProcName())){
									return new OracleSQLObjectItem(proc,trigger,this);
								}
							}
						}
					} else if (proc instanceof OracleProcIdentifier && ((OracleProcIdentifier)proc).getPackageName() != null) {
					
						/* Get type of the package object to be created. */
						OracleProcIdentifier oraProcId = (OracleProcIdentifier) proc;
						// A package type equal to one of the two package object types selects a
						// single declaration. Any other type falls through to the lookup of a
						// whole package below.
						String type = oraProcId.getPackageType();
						if (type.equals(OraclePackage.PACKAGE_BODY_OBJECT_TYPE) || type.equals(OraclePackage.PACKAGE_OBJECT_TYPE)) {
							
							/* Get the package object matching the name and overload order. */
							int order = oraProcId.getOverloadOrder();
							// The overload order is unboxed into an int, so the identifier must
							// carry an overload order here; the order tells apart overloaded
							// declarations that share one name.
							OraclePackageObject packObj = getPackageObject((OracleSchema)schema, oraProcId.getPackageName(), oraProcId.getPackageType(), proc.getProcName(), order);
							if (packObj != null)
								return new OracleSQLObjectItem(proc, packObj, this);
							else
								return null;
						}
						
						/* Look up the package by name and return its specification or body. */
						EList packages = ((OracleSchema)schema).getPackages();
					    Iterator iter = packages.iterator();
					    while (iter.hasNext()) {
					    	OraclePackage oraPack = (OraclePackage) iter.next();
					    	// The package is matched here by the identifier's procedure name, not
					    	// its package name. If the identifier's package type equals the
					    	// package's own Oracle type, the specification is returned. Otherwise
					    	// the body is returned when one exists, and a package without a body
					    	// is skipped.
					    	if (oraPack.getName().equals(oraProcId.getProcName())) {
					    		if (type.equals(oraPack.getOracleType())) {
					    			return new OracleSQLObjectItem(proc, oraPack.getSpecification(), this);
					    		} else if (oraPack.getBody() != null) {
				    				return new OracleSQLObjectItem(proc, oraPack.getBody(), this);
				    			}
					    	}
					    }
					    return null;
					} else {
						EList routines=schema.getRoutines();
						Iterator iter=routines.iterator();
						while(iter.hasNext()){
							// Type 0 matches only Procedure routines and type 1 only Function
							// routines, both by exact name; any other type matches nothing in this
							// loop.
							Routine routine=(Routine)iter.next();
							// 0: procedure, 1: function
							if(proc.getType()==0){
								if(routine instanceof Procedure && routine.getName().equals(proc.getProcName())){
									return new OracleSQLObjectItem(proc,routine, this);
								}
							}else if(proc.getType()==1){
								if(routine instanceof Function && routine.getName().equals(proc.getProcName())){
									return new OracleSQLObjectItem(proc,routine, this);
								}
							}
						}
					}
				}
			}
			return null;
		}else{
			return null;
		}
	}
	
	/**
	 * Dispatches on the runtime class of the item's object. Routines and triggers give their own
	 * schema; package specifications and bodies give the schema of their owning package. Any other
	 * object yields null. The item from getDBItem is cast to OracleSQLObjectItem and dereferenced
	 * without checks.
	 */
	public String getProcSource(ProcIdentifier proc) throws SQLException {
		OracleSQLObjectItem item = (OracleSQLObjectItem)getDBItem(proc);
		SQLObject routine = item.getRoutine();
		Schema schema = null;

		if (routine instanceof Routine) {
			Routine typedRoutine = (Routine)routine;
			schema = typedRoutine.getSchema();
			return getSource(schema, typedRoutine);
		}
		
		if (routine instanceof Trigger) {
			Trigger trigger = (Trigger)routine;
			schema = trigger.getSchema();
			return getSource(schema, trigger);
		}
		
		if (routine instanceof PackageSpecification) {
			OraclePackageSpecification pack = (OraclePackageSpecification)routine;
			schema = pack.getOraclePackage().getSchema();
			return getSource(schema, pack);
		}
		
		if (routine instanceof PackageBody) {
			OraclePackageBody pack = (OraclePackageBody)routine;
			schema = pack.getOraclePackage().getSchema();
			return getSource(schema, pack);
		}
		
		return null;
	}
	
	/**
	 * The new source is passed as given to the item looked up for the identifier, which performs
	 * the save.
	 */
	public void saveRoutine(ProcIdentifier proc, String code) throws SQLException {
		OracleSQLObjectItem item = (OracleSQLObjectItem)getDBItem(proc);
		item.save(code);
	}
	
	/* Finds the first declaration in the named package (specification or body)
	 * that matches the given name and overload order. */
	private OraclePackageObject getPackageObject(OracleSchema schema, String packageName, 
			String packageType, String procName, int overloadOrder) {

		/* Objects with the same name may exist in different packages,
		 * so only declarations of the matching package are searched. */
		EList packages = schema.getPackages();
		Iterator iter = packages.iterator();
		while (iter.hasNext()) {
			OraclePackage oraPack = (OraclePackage) iter.next();
			if (oraPack.getName().equals(packageName)) {
				EList decls = null;
				
				// Body declarations are searched only when the type equals the body constant;
				// every other type searches the specification. A missing body or specification
				// leaves decls null, and the search moves on to the next package.
				if (packageType.equals(OraclePackage.PACKAGE_BODY_OBJECT_TYPE))  {
					PackageBody packBody = oraPack.getBody();
					if (packBody != null ){
						decls = packBody.getDeclarations();
					}
				} else  {
					PackageSpecification packSpec = oraPack.getSpecification();
					if (packSpec != null ){					
						decls = packSpec.getDeclarations();
					}
				}
				
				if (decls != null ){
					Iterator declIter = decls.iterator();
					while (declIter.hasNext()) {
					    OraclePackageObject packObj = (OraclePackageObject)declIter.next();
					    // Both name and order must match; e.g. a declaration with order 2 is
					    // returned only when overloadOrder is 2, even if an order-1 declaration
					    // has the same name.
					    if (packObj.getName().equals(procName) && packObj.getOrder() == overloadOrder) {
						    return packObj;
					    }
					}
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Describes the object to SourceUtil by name, Oracle type, id and owning schema, then reads
	 * the source over that schema's connection. o must be an OracleObject and schema an
	 * OracleSchema, since both are cast without checks.
	 */
	private String getSource(Schema schema, SQLObject o) {
		DatabaseObject dbObject = new DatabaseObject();

		dbObject.setName(o.getName());
		dbObject.setType(((OracleObject)o).getOracleType());
		dbObject.setId(((OracleObject)o).getId());
		dbObject.setOwner(schema.getName());
		dbObject.setOracleObject((OracleObject) o);

		SourceInput si = new SourceInput(dbObject);
		SourceUtil su = new SourceUtil();
		su.setConnection (((OracleSchema)schema).getConnection());
		return su.getSource(si, false, false, true);
	}
	
}
