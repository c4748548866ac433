/*
 * Handles clicks that either delete an editor block or open an About section. Deleting removes the
 * block and, when it sat between two text fields, joins them into one.
 */
package app.community.editor

import android.view.View
import android.widget.EditText
import app.binding.FrameBinding
import obneza.domain.model.ObneZaInfo
import com.garrino.education.community.about.AboutActivity

/**
 * kind fixes the types: 0 means a MarkdownEditorDelegate owner with a FrameBinding payload, any
 * other an AboutActivity owner with a ObneZaInfo payload.
 */
class MergeClickListener(
    private val owner: Any,
    private val kind: Int,
    private val payload: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val target = owner as MarkdownEditorDelegate
                @Suppress("NAME_SHADOWING")
                val payload = payload as FrameBinding
                val v = payload.root
                target.contentContainer?.let { container ->
                    val index = container.indexOfChild(v)
                    // Only a view with a neighbour on each side qualifies. index > 0 rules out the
                    // first child and a child not found (-1), and index < childCount - 1 rules out
                    // the last.
                    if (index > 0 && index < container.childCount - 1) {
                        val previousView = container.getChildAt(index - 1)
                        val nextView = container.getChildAt(index + 1)
                        if (previousView is EditText && nextView is EditText) {
                            val previousText = previousView.text
                            val nextText = nextView.text
                            // The next field's text is appended to the previous one and the next
                            // field is removed. For example, [E1 "ab", F, E2 "cd"] becomes [E1
                            // "abcd"] once F is removed below.
                            previousView.setText("$previousText$nextText")
                            container.removeView(nextView)
                        }
                    }
                    // v is removed only after the merge, because the neighbour lookups above rely
                    // on v's current index.
                    container.removeView(v)
                }
            }

            else -> {
                val target = owner as AboutActivity
                @Suppress("NAME_SHADOWING")
                val payload = payload as ObneZaInfo
                target.openSection(payload.section)
            }
        }
    }
}
