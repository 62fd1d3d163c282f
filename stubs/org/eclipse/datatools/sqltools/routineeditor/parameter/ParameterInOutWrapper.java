// Stand-in for DTP's ParameterInOutWrapper.
package org.eclipse.datatools.sqltools.routineeditor.parameter;

/**
 * Has no members here, unlike DTP's class.
 */
public class ParameterInOutWrapper {
}
