/*
 * Supplies Picasso requests for Markwon's async image drawables, stamping a zoom icon onto each
 * loaded bitmap. Every request is tagged with its drawable, so cancelling that drawable stops
 * exactly its own load.
 */
package app.ui4

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.garrino.education.community.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Transformation
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.picasso.PicassoImagesPlugin

class PicassoImageHandler(private val context: Context) : PicassoImagesPlugin.PicassoStore {
    override fun load(drawable: AsyncDrawable): RequestCreator {
        val origin = drawable.destination
        val creator: RequestCreator = Picasso.get().load(origin)
        // The tag links this request to its drawable; cancel below relies on the same tag to match
        // it.
        creator.tag(drawable)
        creator.transform(ZoomIconTransformation(context))
        return creator
    }

    override fun cancel(drawable: AsyncDrawable) {
        Picasso.get().cancelTag(drawable)
    }

    class ZoomIconTransformation(private val context: Context) : Transformation {
        override fun transform(source: Bitmap): Bitmap {
            // A bitmap can report a null config, so RGB_565 is used as the fallback for the copy.
            val config = source.config ?: Bitmap.Config.RGB_565
            // Canvas drawing requires a mutable bitmap, so the possibly immutable source is copied
            // first.
            val bitmap = source.copy(config, true)
            val canvas = Canvas(bitmap)
            val drawable: Drawable =
                ContextCompat.getDrawable(context, R.drawable.ic_circle_zoom)!!

            // The icon sits in the bottom-right corner at its intrinsic size; for an 800x600
            // bitmap and a 48x48 icon, the bounds are (752, 552, 800, 600).
            drawable.setBounds(
                canvas.width - drawable.intrinsicWidth, canvas.height - drawable.intrinsicHeight,
                canvas.width,
                canvas.height
            )
            drawable.draw(canvas)
            // Picasso requires the source to be recycled when a transformation returns a different
            // bitmap.
            source.recycle()
            return bitmap
        }

        override fun key(): String {
            // Picasso uses this key in its cache key, keeping transformed bitmaps apart from
            // untransformed ones.
            return "addZoomIcon"
        }
    }
}
