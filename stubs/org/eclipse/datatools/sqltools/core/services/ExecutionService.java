// Stand-in for DTP's ExecutionService.
package org.eclipse.datatools.sqltools.core.services;

public class ExecutionService {
}
