/*
 * Handles uncaught exceptions from the premium-quiz coroutine by showing a long Toast on the
 * delegate's application. Unlike the free-quiz handler, it sorts the error before choosing the
 * text.
 */
package app.zentabex

import android.widget.Toast
import app.util2.logThrowable
import com.garrino.education.community.R
import kotlinx.coroutines.CoroutineExceptionHandler
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class PremiumQuizErrorHandler(
    private val zentaBexDelegate: ZentaBexDelegate,
) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val isUnknownHost = exception is UnknownHostException
        val isTimeout = exception is SocketTimeoutException
        val zentaBexDelegate = zentaBexDelegate
        val context = zentaBexDelegate.app
        
        // Host-lookup failures and socket timeouts count as connection problems: they show
        // user_access_error and are not logged. Any other exception is logged and shows its own
        // message, or unknown_error when it has none.
        val errorMessage = if (isUnknownHost || isTimeout) {
            context.getString(R.string.user_access_error)
        } else {
            logThrowable("b", exception, false)
            exception.message ?: context.getString(R.string.unknown_error)
        }
        
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG)
            .show()
    }
}
