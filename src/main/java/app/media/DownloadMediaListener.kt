package app.media

import android.content.Context
import disposables.Disposable
import disposers.Disposer

internal class DownloadMediaListener(val applicationContext: Context) {

    /**
     * Maps a download id to the callbacks waiting on it. Entries leave once the download is final.
     */
    val listenersById = HashMap<String, ArrayList<MediaCallback>>()
    var progressDisposable: Disposable? = null
    var statusDisposable: Disposable? = null

    /**
     * Disposes both subscriptions and nulls them, so calling it again does nothing extra.
     */
    fun clear() {
        listenersById.clear()
        progressDisposable?.let { Disposer.dispose(it) }
        progressDisposable = null
        statusDisposable?.let { Disposer.dispose(it) }
        statusDisposable = null
    }

    private companion object {
        private val TAG: String = DownloadMediaListener::class.java.simpleName
    }
}
