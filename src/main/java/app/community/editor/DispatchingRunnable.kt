/*
 * Runs one of three actions picked by kind, casting target to the type that kind expects. A
 * mismatched target throws ClassCastException.
 */
package app.community.editor

import android.widget.EditText
import androidx.core.view.children
import com.appsflyer.AFLogger
import com.appsflyer.internal.AFg1mSDK
import d3.O_2

class DispatchingRunnable(
    private val kind: Int,
    private val target: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val target = target as MarkdownEditorDelegate
                var focusEditText: EditText? = null
                // forEach keeps overwriting, so the last EditText child wins. With no container or
                // no EditText, nothing is posted.
                target.contentContainer?.children?.forEach { view ->
                    if (view is EditText) focusEditText = view
                }
                // PostContentState runs later from that view's message queue, not inside this run.
                focusEditText?.post(PostContentState(0, focusEditText!!))
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val target = target as Array<AFg1mSDK>
                AFLogger.a(target)
            }

            else -> {
                val target = target as O_2
                target.c()
            }
        }
    }
}
