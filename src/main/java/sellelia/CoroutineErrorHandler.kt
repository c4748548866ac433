/*
 * A coroutine exception handler that ignores network-unreachable errors and logs every other
 * uncaught exception.
 */
package sellelia

import app.util2.logThrowable
import kotlinx.coroutines.CoroutineExceptionHandler
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineErrorHandler(key: CoroutineContext.Key<*>): AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Unknown-host and socket-timeout errors, including their subclasses, are treated as an
        // expected offline state, so they are not logged.
        if(exception is UnknownHostException || exception is SocketTimeoutException) {
            // No Internet connection or server not reachable
        } else {
            logThrowable("b", exception, false)
        }
    }
}
