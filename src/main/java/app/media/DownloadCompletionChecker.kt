/*
 * Maps each polled list of download rows for a fixed set of ids onto callback events. Once every
 * download has ended, it stops the listener's status poll.
 */
package app.media

import disposers.Disposer
import downloadcallback.DownloadCallback
import com.garrino.mediadownload.internal.db.DownloadInfo
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import app.media2.DownloadStatus

internal class DownloadCompletionChecker(
    private val downloadIds: List<String>,
    private val callback: DownloadCallback,
    private val mediaListener: DownloadMediaListener,
    private val progressFlag: Ref.BooleanRef
) : (List<DownloadInfo>) -> Unit {

    override fun invoke(downloadInfoList: List<DownloadInfo>) {
        // No ids and no rows count as an immediate success.
        if (downloadInfoList.isEmpty() && downloadIds.isEmpty()) {
            callback.onSuccess()
        } else {
            // Average progress over the expected ids: two ids at 40 and 60 give 50, and an id with
            // no row yet adds zero to the sum.
            val progress = downloadInfoList
                .sumOf<DownloadInfo> { it.progress }
                .toFloat() / downloadIds.size
            if (downloadInfoList.size == downloadIds.size && downloadInfoList.all { it.status() == DownloadStatus.SUCCESS }) {
                callback.onSuccess()

                mediaListener.statusDisposable?.let { Disposer.dispose(it) }
                mediaListener.statusDisposable = null
            } else if (downloadInfoList.size == downloadIds.size && downloadInfoList.all { it.status() == DownloadStatus.FAILED || it.status() == DownloadStatus.SUCCESS }) {
                // This branch is reached only when every row has ended but at least one failed,
                // since the all-success case is handled above.
                callback.onFailure()

                mediaListener.statusDisposable?.let { Disposer.dispose(it) }
                mediaListener.statusDisposable = null
            } else if (progress > 0) {
                callback.onProgress(progress.roundToInt())
            } else if (!progressFlag.element) {
                // While progress is still zero, onStart fires once; the shared flag stops later
                // polls from repeating it.
                callback.onStart()
                progressFlag.element = true
            }
        }
    }
}
