package app.revision

import app.util2.logThrowable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

// Coroutine exception handler that resets user selection in case of an error
class RevisionExceptionHandler(private val viewModel: RevisionViewModel)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The flag is reset before logging, so it is cleared even if logging throws.
        viewModel.isSelecting = false

        logThrowable("H", exception, false)
    }
}
