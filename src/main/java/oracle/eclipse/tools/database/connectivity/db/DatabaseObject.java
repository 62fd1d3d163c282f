/*
 * Mutable holder for one object's name, type, owner, id and linked catalog object, filled through
 * setters; SourceUtil uses its owner, name and type as query keys.
 */
package oracle.eclipse.tools.database.connectivity.db;

import oracle.eclipse.tools.database.connectivity.actions.OracleObject;

public class DatabaseObject {
	private String name;
	/**
	 * Must equal the TYPE value stored in ALL_SOURCE, such as PACKAGE BODY, or getSource finds no
	 * rows.
	 */
	private String type;
	private String id;
	private String owner;
	private OracleObject oracleObject;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void setOracleObject(OracleObject oracleObject) {
		this.oracleObject = oracleObject;
	}
}
