package app.mathjax

import android.widget.ProgressBar
import com.garrino.education.community.mathjax.MathJaxWebView

/** The kind of content a MathJax view renders; its template holds the styling of that kind. */
enum class MathRenderMode {
    EXERCISE
}

/** Renders [mathJaxText] in [templateFileName] as content of the kind [mode]. */
fun MathJaxWebView.renderMath(
    mathJaxText: String,
    progressBar: ProgressBar?,
    templateFileName: String,
    @Suppress("UNUSED_PARAMETER") mode: MathRenderMode,
) = renderMath(mathJaxText, progressBar, templateFileName) {}
