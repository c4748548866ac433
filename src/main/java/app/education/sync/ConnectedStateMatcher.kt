/*
 * Returns true only for CONNECTED; every other connection status gives false.
 */
package app.education.sync

import app.ui4.NetworkMonitor.ConnectionStatus

class ConnectedStateMatcher<T> {
    
    fun isConnected(state: ConnectionStatus): Boolean {
        return state == ConnectionStatus.CONNECTED
    }
    
}
