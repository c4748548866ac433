package disposers

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Ends an Rx subscription.
 */
object Disposer {
    @JvmStatic
    fun dispose(disposable: Disposable) {
        disposable.dispose()
    }
}
