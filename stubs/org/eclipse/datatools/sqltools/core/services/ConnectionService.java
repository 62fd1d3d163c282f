// Stand-in for DTP's ConnectionService.
package org.eclipse.datatools.sqltools.core.services;

public class ConnectionService {
}
