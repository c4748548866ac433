/*
 * Forwards changes to the default network to the monitor's status subject: CONNECTED when a
 * network becomes available and DISCONNECTED when it is lost.
 */
package app.ui4

import android.net.ConnectivityManager
import android.net.Network

class NetworkCallbackListener(private val networkMonitor: NetworkMonitor) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        networkMonitor.statusSubject.onNext(NetworkMonitor.ConnectionStatus.CONNECTED)
    }

    override fun onLost(network: Network) {
        networkMonitor.statusSubject.onNext(NetworkMonitor.ConnectionStatus.DISCONNECTED)
    }
}
