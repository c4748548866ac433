package mathstyle

import android.widget.ProgressBar
import com.garrino.education.community.mathjax.MathJaxWebView

/** The text size of a MathJax content; its template sets the size of that kind. */
enum class MathFontSize {
    EXPLANATION
}

/** Renders [mathJaxText] in the template [fullTemplate], at the size [fontSizeExtra]. */
fun MathJaxWebView.renderMath(
    mathJaxText: String,
    parameters: ProgressBar?,
    fullTemplate: String,
    @Suppress("UNUSED_PARAMETER") fontSizeExtra: MathFontSize,
) = renderMath(mathJaxText, parameters, fullTemplate) {}
