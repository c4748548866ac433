/*
 * Wraps connectivity in a stream backed by statusSubject. Each subscription hands this monitor to
 * NetworkStatusObserver. Each disposal unregisters the stored callback, if there is one, and then
 * clears it.
 */
package app.ui4

import android.content.Context
import android.net.ConnectivityManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Connectivity as an RxJava stream. Subscribing publishes the current state and registers a
 * default-network callback (NetworkStatusObserver); disposing unregisters it.
 */
class NetworkMonitor(context: Context) {

    val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Replays the latest status to each new subscriber, and stays empty until a status is pushed.
     */
    val statusSubject: BehaviorSubject<ConnectionStatus> = BehaviorSubject.create()

    var callback: ConnectivityManager.NetworkCallback? = null

    fun observe(): Observable<ConnectionStatus> =
        statusSubject
            .doOnSubscribe(NetworkStatusObserver<Any>(this))
            .doOnDispose {
                callback?.let { connectivityManager.unregisterNetworkCallback(it) }
                // Cleared so that a later disposal does not unregister the same callback a second
                // time.
                callback = null
            }

    enum class ConnectionStatus {
        CONNECTED,
        DISCONNECTED
    }
}
