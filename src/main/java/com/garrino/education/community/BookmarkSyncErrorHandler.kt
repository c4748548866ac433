/*
 * Logs, under the application's tag and with a fixed message, any exception that escapes the
 * post-sign-in bookmark sync coroutine, instead of letting it crash the process.
 */
package com.garrino.education.community

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.util2.logException

class BookmarkSyncErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logException(EducationApplication.TAG, "Error during bookmark sync after auth", exception, false)
    }
}
