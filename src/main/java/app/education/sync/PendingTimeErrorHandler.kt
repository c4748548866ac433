/*
 * Logs uncaught failures from uploading pending time activities under the EducationApplication
 * tag. Built with CoroutineExceptionHandler.Key, as PendingUploadConsumer builds it, it serves as
 * the launched coroutine's exception handler.
 */
package app.education.sync

import app.util2.logException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PendingTimeErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(
    key
), CoroutineExceptionHandler {
    
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logException(
            "EducationApplication",
            "Error uploading pending time activities",
            exception,
            false
        )
    }
    
}
