/*
 * Coroutine exception handler that sends each uncaught coroutine exception to logThrowable under
 * TAG; its context key comes from the caller.
 */
package app.premium.billing

import app.util2.logThrowable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorLogger(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) =
        logThrowable(TAG, exception, false)
}
