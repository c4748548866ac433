/*
 * Sends each polled list of download rows to the callbacks registered on the listener for each
 * row's id. Once no one is left to notify, it stops the progress poll.
 */
package app.media

import disposers.Disposer
import com.garrino.mediadownload.internal.db.DownloadInfo
import app.media2.DownloadStatus

internal class DownloadProgressDispatcher(
    private val mediaListener: DownloadMediaListener
) : (List<DownloadInfo>) -> Unit {

    override fun invoke(infoList: List<DownloadInfo>) {
        for (info in infoList) {
            mediaListener.listenersById[info.downloadId]?.forEach {
                // Statuses other than success, running or queued, including failure, are reported
                // as errors.
                when (info.status()) {
                    DownloadStatus.SUCCESS -> it.onSuccess()
                    DownloadStatus.RUNNING -> it.onProgress(info.progress)
                    DownloadStatus.QUEUED -> it.onStart()
                    else -> it.onError()
                }
            }

            if (info.status() == DownloadStatus.SUCCESS || info.status() == DownloadStatus.FAILED) {
                // Ended downloads drop all their callbacks, so later polls do not notify them
                // again.
                mediaListener.listenersById.remove(info.downloadId)

                if (mediaListener.listenersById.isEmpty()) {
                    mediaListener.progressDisposable?.let { Disposer.dispose(it) }
                    mediaListener.progressDisposable = null
                }
            }
        }
    }
}
