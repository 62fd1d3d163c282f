// Stand-in for DTP's ProcIdentifierImpl.
package org.eclipse.datatools.sqltools.core;

import java.util.Map;

public class ProcIdentifierImpl implements ProcIdentifier {
	private final int _type;
	private final String _profileName;
	private final Map<String, String> _map;
	public ProcIdentifierImpl(int type, DatabaseIdentifier db, Map<String, String> map) {
		_type = type;
		_profileName = db.getProfileName();
		_map = map;
	}
	public int getType() {
		return _type;
	}
	public String getOwnerName() {
		return _map.get("OWNER");
	}
	public String getProcName() {
		return _map.get("NAME");
	}
	public String getTableName() {
		return _map.get("TABLENAME");
	}
	public String getProfileName() {
		return _profileName;
	}
	public String getDisplayString() {
		return getProcName();
	}
	public String getCallableStringWithoutGroupNumber(boolean quoted_id) {
		String q = quoted_id ? "\"" : "";
		return q + getOwnerName() + q + "." + q + getProcName() + q;
	}
}
