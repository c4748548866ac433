package com.garrino.education.community.mathjax

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import app.bridge.MathJaxBridge
import okio.buffer
import okio.source
import java.util.regex.Matcher

@SuppressLint("SetJavaScriptEnabled")
open class MathJaxWebView(
    context: Context,
    attrs: AttributeSet?
) : WebView(context, attrs, 0) {
    companion object {
        const val UNSET = 0
        const val INIT_TRIGGER = 1
    }

    interface RenderListener {
        /**
         * Called when a rendering message is received
         */
        fun onMessage(msg: String)

        /**
         * Called when the rendering is done
         */
        fun onDone()
    }

    /**
     * Listener to be called when JavaScript sends a message
     */
    var renderListener: RenderListener? = null
        private set

    init {
        // The bridge is exposed to page scripts as "Bridge". It is registered before any page
        // loads, because an added interface only becomes visible on the next page load.
        addJavascriptInterface(MathJaxBridge(this), "Bridge")

        settings.javaScriptEnabled = true
        settings.displayZoomControls = false
        settings.builtInZoomControls = true
        settings.domStorageEnabled = true

        // UNSET is 0, which as an ARGB color is fully transparent, so whatever is behind the view
        // shows through until the page sets its own background.
        setBackgroundColor(UNSET)

        webChromeClient = MathJaxChromeClient(this)
    }

    /**
     * Set the page background color from the given color resource
     */
    fun setPageBackground(pageBackgroundColor: Int) =
        evaluateJavascript(
            "javascript:document.documentElement.style.background=\"" +
                    "#%06X".format(ContextCompat.getColor(context, pageBackgroundColor) and 0xffffff) + "\";",
            null
        )

    /**
     * Renders the MathJax display using the given [mathJaxText] string (may contain LaTex code)
     * and the given [progressBar]
     * @param mathJaxText may be plain text or contain LaTex
     * @param progressBar view showing the rendering progress
     * @param templateFileName filename of the template to use
     */
    fun renderMath(mathJaxText: String, progressBar: ProgressBar?, templateFileName: String,
                   onRendered: () -> Unit) {
        // The listener is replaced on every render. It is set before loading so that console
        // messages from this load reach the new progress bar and callback.
        renderListener = MathJaxLoadingCallback(progressBar, this,
            onRendered
        )

        // The template is read from assets again on each call. A missing file makes this throw
        // instead of rendering.
        val template = context.assets.open(templateFileName).source().buffer().use { it.readUtf8() }

        // The content of every element with id='math' is swapped for the text. HTML-escaping keeps
        // the text from adding tags. quoteReplacement keeps "$" and "\" in LaTeX, e.g. "$x^2$",
        // from being read as group references.
        val mathjaxHTML = Regex("(<\\S* id='math'[\\S\\s.]*?>)[\\S\\s.]*?(<\\/[\\S.]*?>)")
            .replace(
                template,
                "$1" + Matcher.quoteReplacement(TextUtils.htmlEncode(mathJaxText)) + "$2"
            )
        // Load document data with assets as base
        loadDataWithBaseURL(
            "file:///android_asset/",
            mathjaxHTML,
            "text/html",
            "utf-8",
            null)
    }

    /**
     * Disable touch of mathjax view by returning false instead of calling super.onTouchEvent
     */
    @SuppressLint("ClickableViewAccessibility")
    final override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // The view never consumes touches, so every gesture goes to the parent instead.
        return false
    }

}
