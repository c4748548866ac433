/*
 * Turns uncaught failures from BaseViewModel.executeFlowWithStatusUpdate into an ErrorStatus sent
 * through the caller's callback. Unknown-host and socket-timeout errors both map to the same
 * no-connection string from the application's resources and are not logged. Any other throwable is
 * logged, then reported with its own message, or with the generic unknown-error string when that
 * message is null.
 */
package base.request

import app.util2.logThrowable
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.R
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class FlowErrorHandler(
    private val onStatusChanged: (UiState<Any>) -> Unit,
    private val viewModel: BaseViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Unlike TimeoutErrorHandler, a timeout here is shown as a lost connection rather than as
        // a timeout message.
        when (exception) {
            is UnknownHostException, is SocketTimeoutException -> onStatusChanged(
                ErrorStatus(
                    Result(
                        viewModel.getApplication<EducationApplication>().getString(R.string.net_error_no_connection)
                    )
                )
            )
            else -> {
                logThrowable("j", exception, false)
                onStatusChanged(
                    ErrorStatus(
                        Result(
                            exception.message ?: viewModel.getApplication<EducationApplication>()
                                .getString(R.string.net_error_unknown)
                        )
                    )
                )
            }
        }
    }
}
