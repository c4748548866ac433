/*
 * A coroutine context element keyed as the exception handler: an uncaught failure is logged under
 * the delegate's tag, and then the delegate's loading dialog is dismissed.
 */
package app.community.editor

import app.util2.logThrowable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MarkdownEditorErrorHandler(private val editor: MarkdownEditorDelegate) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logThrowable(MarkdownEditorDelegate.TAG, exception, false)
        editor.dismissLoadingDialog()
    }
}
