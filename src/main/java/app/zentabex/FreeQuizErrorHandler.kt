/*
 * Logs every uncaught exception from the free-quiz coroutine and shows its message in a long
 * Toast, using the application from the delegate as the context.
 */
package app.zentabex

import android.widget.Toast
import app.util2.logThrowable
import com.garrino.education.community.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class FreeQuizErrorHandler(
    private val zentaBexDelegate: ZentaBexDelegate,
) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logThrowable("b", exception, false)
        
        val zentaBexDelegate = zentaBexDelegate
        val context = zentaBexDelegate.app
        // When an exception has no message, the unknown_error string is shown instead, so the
        // Toast never has null text.
        val errorMessage = exception.message ?: context.getString(R.string.unknown_error)
        
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG)
            .show()
    }
}
