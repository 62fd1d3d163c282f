// Stand-in for DTP's DatabaseIdentifier.
package org.eclipse.datatools.sqltools.core;

public class DatabaseIdentifier {
	private final String _profileName;
	/**
	 * dbName is dropped, unlike DTP, which keeps it.
	 */
	public DatabaseIdentifier(String profileName, String dbName) {
		_profileName = profileName;
	}
	public String getProfileName() {
		return _profileName;
	}
}
