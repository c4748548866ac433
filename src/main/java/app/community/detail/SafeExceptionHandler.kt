/*
 * A coroutine exception handler that logs any uncaught exception under PostDetailActivity's simple
 * class name, passing false to logThrowable, and does nothing more. The caller supplies the
 * context key.
 */
package app.community.detail

import app.util2.logThrowable
import com.garrino.education.community.community.detail.PostDetailActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SafeExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logThrowable(PostDetailActivity::class.java.simpleName, exception, false)
    }
}
