/*
 * Reports uncaught failures from BaseViewModel.executeWithStatusUpdate as an ErrorStatus through
 * the caller's callback, with a distinct message for each case. No-connection and timeout errors
 * get their own resource strings and are not logged. Anything else is logged and reported with its
 * own message, or with the generic unknown-error string when that message is null.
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

class TimeoutErrorHandler(private val onStatusChanged: (UiState<Any>) -> Unit, private val viewModel: BaseViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (exception) {
            is UnknownHostException -> onStatusChanged(ErrorStatus(Result(viewModel.getApplication<EducationApplication>().getString(R.string.net_error_no_connection))))
            is SocketTimeoutException -> {
                onStatusChanged(ErrorStatus(Result(viewModel.getApplication<EducationApplication>().getString(R.string.net_error_request_timeout))))
            }
            else -> {
                logThrowable("j", exception, false)
                onStatusChanged(ErrorStatus(Result(exception.message ?: viewModel.getApplication<EducationApplication>().getString(R.string.net_error_unknown))))
            }
        }
    }

}
