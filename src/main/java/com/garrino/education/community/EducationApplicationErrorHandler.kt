/*
 * Logs any exception that escapes the startup token-refresh coroutine under the application's tag,
 * keyed as CoroutineExceptionHandler so coroutines find it.
 */
package com.garrino.education.community

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.util2.logThrowable

class EducationApplicationErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logThrowable(EducationApplication.TAG, exception, false)
    }
}
