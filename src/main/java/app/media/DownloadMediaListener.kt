package app.media

import android.content.Context
import io.reactivex.rxjava3.disposables.Disposable
import disposers.Disposer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import downloadcallback.DownloadCallback
import kotlin.jvm.internal.Ref
import com.garrino.mediadownload.internal.db.DownloadInfo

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

    /** The same context, under the name the download code reads. */
    @JvmField
    val context: Context = applicationContext

    /**
     * Tells callback how the download of downloadId goes, until it succeeds or fails. The rows
     * of the followed ids are read every half second.
     */
    fun downloadMediaProgress(downloadId: String, callback: MediaCallback) {
        listenersById.getOrPut(downloadId) { ArrayList() }.add(callback)
        if (progressDisposable == null) {
            progressDisposable = Observable
                .interval(0, 500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map { listenersById.keys.toList() }
                .observeOn(Schedulers.io())
                .map { ids -> MediaIdsQuery(this, ids).invoke(ids) as List<*> }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ContentCommitListener(DownloadProgressDispatcher(this)))
        }
    }

    /** Stops telling callback about downloadId. */
    fun removeMediaProgressListener(downloadId: String, callback: MediaCallback) {
        listenersById[downloadId]?.let {
            it.remove(callback)
            if (it.isEmpty()) {
                listenersById.remove(downloadId)
            }
        }
        if (listenersById.isEmpty()) {
            progressDisposable?.let { Disposer.dispose(it) }
            progressDisposable = null
        }
    }

    /**
     * Follows the downloads of downloadIds together; onFinished runs once every one of them has
     * ended, succeeded or failed. The rows of the ids are read every half second.
     */
    fun queue(downloadIds: List<String>, onFinished: () -> Unit) {
        // With no id there is nothing to follow.
        if (downloadIds.isEmpty()) return onFinished()
        val callback = object : DownloadCallback {
            override fun onStart() {}
            override fun onProgress(progress: Int) {}
            override fun onSuccess() = onFinished()
            override fun onFailure() = onFinished()
        }
        val checker = DownloadCompletionChecker(downloadIds, callback, this, Ref.BooleanRef())
        statusDisposable?.let { Disposer.dispose(it) }
        statusDisposable = Observable
            .interval(0, 500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .map { @Suppress("UNCHECKED_CAST") (MediaIdsQuery(this, downloadIds).invoke(downloadIds) as List<DownloadInfo>) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { checker(it) }
    }

    private companion object {
        private val TAG: String = DownloadMediaListener::class.java.simpleName
    }
}
