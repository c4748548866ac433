/*
 * Markwon plugin that makes image nodes produce zoomable link spans opening the zoom screen.
 */
package app.ui4

import android.content.Context
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonSpansFactory
import org.commonmark.node.Image

class MarkwonZoomPlugin(private val context: Context) : AbstractMarkwonPlugin() {
    override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
        val imageSpanFactory = ZoomImageRendererFactory(context)

        // place the zoom-image factory before any existing one
        builder.prependFactory(Image::class.java, imageSpanFactory)
    }
}
