/*
 * Builds the span for each Markdown image: a link span whose target is the image URL and whose
 * resolver opens the zoom screen.
 */
package app.ui4

import android.content.Context
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps
import io.noties.markwon.SpanFactory
import io.noties.markwon.core.spans.LinkSpan
import io.noties.markwon.image.ImageProps

class ZoomImageRendererFactory(private val context: Context) : SpanFactory {
    override fun getSpans(
        configuration: MarkwonConfiguration,
        props: RenderProps,
    ): Any {
        // require throws when the render props carry no image destination.
        val destination = ImageProps.DESTINATION.require(props)
        val linkHandler =ImageZoomLinkHandler(context)
        return LinkSpan(
            configuration.theme(),
            destination,
            linkHandler,
        )
    }
}
