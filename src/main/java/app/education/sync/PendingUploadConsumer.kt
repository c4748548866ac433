/*
 * Launches an upload of pending time activities in GlobalScope for each connection status it
 * receives, with PendingTimeErrorHandler logging any failure. Every emitted status starts a new
 * upload, whatever its value, and no launched job is kept, joined or cancelled.
 */
package app.education.sync

import io.reactivex.rxjava3.functions.Consumer
import app.ui4.NetworkMonitor.ConnectionStatus
import com.garrino.education.community.EducationApplication
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PendingUploadConsumer<T>(private val application: EducationApplication) : Consumer<ConnectionStatus> {
    
    override fun accept(state: ConnectionStatus) {
        GlobalScope.launch(PendingTimeErrorHandler(CoroutineExceptionHandler.Key)) {
            application.uploadPendingTimeActivities()
        }
    }
    
}
