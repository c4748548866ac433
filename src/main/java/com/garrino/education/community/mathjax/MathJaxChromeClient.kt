/*
 * Passes WebView console messages on to the owning view's render listener, except messages
 * containing any of four fixed phrases; in either case the default console handling runs and its
 * result is returned.
 */
package com.garrino.education.community.mathjax

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

class MathJaxChromeClient : WebChromeClient {
    val webView: MathJaxWebView

    constructor(webView: MathJaxWebView) : super() {
        this.webView = webView
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        // The !! throws if the console message text is null.
        consoleMessage.message()!!.run {
            if (!contains("Slow network is detected")
                && !contains("Failed to decode downloaded")
                && !contains("Invalid or unexpected token")
                && !contains("was preloaded using link preload but not used within a few seconds from the window's load event")
            ) {
                webView.renderListener?.onMessage(this)
            }
        }

        return super.onConsoleMessage(consoleMessage)
    }
}
