package richtext

import android.content.Context
import android.text.Html
import android.webkit.WebView
import io.noties.markwon.Markwon
import io.noties.markwon.image.picasso.PicassoImagesPlugin

/**
 * Shows community markdown (text with images) in a web view: the markdown is rendered once to
 * HTML and loaded as the page.
 */
class QuestionImageLoader(private val context: Context) {

    private val markwon: Markwon by lazy {
        Markwon.builder(context)
            .usePlugin(PicassoImagesPlugin.create(context))
            .build()
    }

    fun bindTextOnWebView(webView: WebView, markdown: String) {
        val html = Html.toHtml(markwon.toMarkdown(markdown), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }
}
