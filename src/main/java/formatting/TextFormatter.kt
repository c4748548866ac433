package formatting

import android.content.Context
import android.widget.TextView
import io.noties.markwon.Markwon

/**
 * Shows markdown text (post and response previews) formatted in a [TextView].
 */
class TextFormatter(context: Context) {

    private val markwon: Markwon = Markwon.create(context)

    fun setFormattedText(textView: TextView, markdown: String) {
        markwon.setMarkdown(textView, markdown)
    }
}
