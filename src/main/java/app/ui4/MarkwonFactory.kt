package app.ui4

import android.content.Context
import com.squareup.picasso.Picasso
import io.noties.markwon.Markwon
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.image.picasso.PicassoImagesPlugin

fun Context.createMarkwon(zoomEnabled : Boolean): Markwon {
    val builder = Markwon.builder(this)

    // Required plugins
    builder.usePlugin(CorePlugin.create())
    builder.usePlugin(ParagraphSpacingPlugin())
    builder.usePlugin(ListItemPlugin())

    if (zoomEnabled) {
        // The zoom path goes through the shared Picasso.get() instance. The other path uses the
        // same shared instance directly.
        val imageHandler = PicassoImageHandler(this)
        builder.usePlugin(PicassoImagesPlugin.create(imageHandler))
        // Adds the tap-to-zoom link spans; the images themselves still come from
        // PicassoImagesPlugin.
        builder.usePlugin(MarkwonZoomPlugin(this))
    } else {
        val picasso = Picasso.get()
        builder.usePlugin(PicassoImagesPlugin.create(picasso))
    }

    return builder.build()
}
