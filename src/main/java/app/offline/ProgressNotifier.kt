/*
 * Reposts the worker's notification for each progress value, always under the same id, so each
 * update replaces the last.
 */
package app.offline

import android.app.NotificationManager
import com.garrino.education.community.data.offline.DownloadWorker
import kotlinx.coroutines.flow.FlowCollector

internal class ProgressNotifier(
  private val worker: DownloadWorker,
  private val manager: NotificationManager?,
) : FlowCollector<Int> {
  override suspend fun emit(value: Int) {
    val builder = worker.notificationBuilder()
    // A determinate bar with a maximum of 100.
    builder.setProgress(100, value, false)

    manager?.notify(worker.notificationKey().hashCode(), builder.build())
  }
}
