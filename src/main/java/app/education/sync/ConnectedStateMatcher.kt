package app.education.sync

import app.ui4.NetworkStatus

class ConnectedStateMatcher<T> {
    
    fun isConnected(state: NetworkStatus.State): Boolean {
        // Only CONNECTED counts; every other state is treated as offline.
        return state == NetworkStatus.State.CONNECTED
    }
    
}
