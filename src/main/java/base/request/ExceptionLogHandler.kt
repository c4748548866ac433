/*
 * Coroutine exception handler that logs unexpected failures and silently drops no-connection and
 * timeout errors. It registers under the key passed in; BaseViewModel passes the
 * CoroutineExceptionHandler key, so coroutines find it as their handler.
 */
package base.request

import app.util2.logThrowable
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionLogHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (exception) {
            // network failures are not logged
            is UnknownHostException, is SocketTimeoutException -> {
            }
            else -> logThrowable("j", exception, false)
        }
    }
}
