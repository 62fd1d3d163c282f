/*
 * Gives catalog objects an id of their Oracle type, a space, then their name.
 */
package oracle.eclipse.tools.database.connectivity.actions;

public interface OracleObject {

	String getName();

	String getOracleType();

	default String getId() {
		return getOracleType() + " " + getName();
	}
}
