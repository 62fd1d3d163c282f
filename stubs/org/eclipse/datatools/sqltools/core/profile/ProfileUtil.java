// Stand-in for DTP's ProfileUtil.
package org.eclipse.datatools.sqltools.core.profile;

import java.sql.Connection;
import java.util.*;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;

public class ProfileUtil {
	private static final Map<String, Database> DATABASES = new HashMap<String, Database>();
	private static final Map<String, Connection> CONNECTIONS = new HashMap<String, Connection>();
	public static void addProfile(String profileName, Database database, Connection connection) {
		DATABASES.put(profileName, database);
		CONNECTIONS.put(profileName, connection);
	}
	public static Database getDatabase(DatabaseIdentifier databaseIdentifier) {
		return DATABASES.get(databaseIdentifier.getProfileName());
	}
	public static Connection getConnection(DatabaseIdentifier databaseIdentifier) {
		return CONNECTIONS.get(databaseIdentifier.getProfileName());
	}
}
