/*
 * Logs uncaught exceptions from a coroutine whose context holds this element, then closes the
 * editor's loading dialog so a failure does not leave it on screen.
 */
package app.community.editor

import app.util2.logThrowable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class CoroutineErrorHandler(
    private val editor: MarkdownEditorDelegate

) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logThrowable("o", exception, false)
        editor.dismissLoadingDialog()
    }
}
