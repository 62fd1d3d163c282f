/*
 * Wraps the DatabaseObject whose owner, name and type SourceUtil.getSource reads.
 */
package oracle.eclipse.tools.database.connectivity.editors;

import oracle.eclipse.tools.database.connectivity.db.DatabaseObject;

public class SourceInput {
	private final DatabaseObject databaseObject;

	public SourceInput(DatabaseObject databaseObject) {
		this.databaseObject = databaseObject;
	}

	public DatabaseObject getDatabaseObject() {
		return databaseObject;
	}
}
