/*
 * Finishes a download worker once its progress flow ends. It removes the progress notification and
 * resumes the suspended continuation awaiting the worker's outcome with success or failure.
 */
package app.offline

import android.app.NotificationManager
import androidx.work.ListenableWorker
import com.garrino.education.community.data.offline.DownloadWorker
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector

internal class DownloadCompletionHandler(
  private val manager: NotificationManager?,
  private val worker: DownloadWorker,
  private val sink: CancellableContinuation<ListenableWorker.Result>,
) {
  // Removes the progress notification and resumes the worker with success unless the download failed.
  suspend operator fun invoke(
    collector: FlowCollector<Int>,
    error: Throwable?,
  ) {
    // Uses the same id as ProgressNotifier, the hash of the worker's notification key, so the
    // notification it removes is the one progress updates posted.
    manager?.cancel(worker.notificationKey().hashCode())
    val result = if (error == null) {
      ListenableWorker.Result.success()
    } else {
      ListenableWorker.Result.failure()
    }

    // The cancellation callback does nothing, so a continuation that was already cancelled drops
    // the result quietly.
    sink.resume(result, IgnoreErrorHandler)
  }
}
