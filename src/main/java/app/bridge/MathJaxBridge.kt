package app.bridge

import android.webkit.JavascriptInterface
import com.garrino.education.community.mathjax.MathJaxWebView

/**
 * The object that a [MathJaxWebView]'s page scripts reach as "Bridge": a script reports a
 * rendering message or the end of rendering, and the view's current render listener hears of it on
 * the main thread.
 */
class MathJaxBridge(private val webView: MathJaxWebView) {

    @JavascriptInterface
    fun onMessage(msg: String) {
        webView.post { webView.renderListener?.onMessage(msg) }
    }

    @JavascriptInterface
    fun onDone() {
        webView.post { webView.renderListener?.onDone() }
    }
}
