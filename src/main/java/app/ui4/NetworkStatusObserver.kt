/*
 * Each call, receiving a Disposable that it ignores, pushes the current connection status to the
 * monitor's subject. It then registers a default-network callback to report later changes and
 * stores that callback on the monitor.
 */
package app.ui4

import android.net.NetworkCapabilities

class NetworkStatusObserver<T>(private val networkMonitor: NetworkMonitor) : io.reactivex.rxjava3.functions.Consumer<io.reactivex.rxjava3.disposables.Disposable> {
    override fun accept(v: io.reactivex.rxjava3.disposables.Disposable) {
        val networkCapabilities = networkMonitor.connectivityManager
            .getNetworkCapabilities(networkMonitor.connectivityManager.getActiveNetwork())
        // Only a cellular, Wi-Fi or Ethernet transport counts as connected. With no active network
        // the capabilities are null, which gives DISCONNECTED.
        val state = if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true) {
            NetworkMonitor.ConnectionStatus.CONNECTED
        } else {
            NetworkMonitor.ConnectionStatus.DISCONNECTED
        }
        networkMonitor.statusSubject.onNext(state)
        // Every call registers a new callback and overwrites monitor.callback with it.
        networkMonitor.connectivityManager.registerDefaultNetworkCallback(
            NetworkCallbackListener(networkMonitor).also { networkMonitor.callback = it })
    }
}
