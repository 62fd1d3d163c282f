// Stand-in for DTP's OperationCommand: a run's entry in the results view.
package org.eclipse.datatools.sqltools.result;

import java.util.*;

public class OperationCommand {
	public int status;
	public final List<String> lines = new ArrayList<String>();
}
