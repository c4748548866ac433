/*
 * Runs a worker's media download and reports on it through notifications. Each progress value from
 * the flow updates the notification via ProgressNotifier. When the flow ends, normally or with an
 * error, DownloadCompletionHandler clears the notification and resumes the waiting continuation.
 */
package app.offline

import android.app.NotificationManager
import androidx.work.ListenableWorker
import app.media2.ContentMediaDownloadInfo
import com.garrino.education.community.data.offline.DownloadWorker
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.onCompletion

internal class DownloadWorkerDoWork(
  private val worker: DownloadWorker,
  private val contentList: List<ContentMediaDownloadInfo>,
  private val manager: NotificationManager?,
  private val sink: CancellableContinuation<ListenableWorker.Result>,
) {
  public suspend fun run() {
    val downloadMedia = worker.mediaManagerLazy.value
    val downloadFlow = downloadMedia.downloadMediaForContentList(contentList)
    val completionHandler = DownloadCompletionHandler(manager, worker, sink)

    // The handler receives a non-null error only if the flow did not complete normally.
    downloadFlow
        .onCompletion { error -> completionHandler(this, error) }
        .collect(ProgressNotifier(worker, manager))
  }
}
