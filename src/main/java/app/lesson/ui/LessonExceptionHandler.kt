/*
 * Coroutine exception handler for lesson work that logs each uncaught throwable through Util2
 * under LessonViewModel.TAG.
 */
package app.lesson.ui

import app.util2.Util2
import com.garrino.education.community.revision.lesson.LessonViewModel
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The caller chooses the context key, and an element added to a context replaces any earlier
 * element stored under the same key.
 */
class LessonExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(ctx: CoroutineContext, e: Throwable) {
        // Network failures are expected and not logged
        if (e !is UnknownHostException && e !is SocketTimeoutException) {
            Util2.logThrowable(LessonViewModel.TAG, e, true)
        }
    }
}
