/*
 * Resolves Markdown links by opening the image zoom screen with the link as the image URL and
 * downloading enabled.
 */
package app.ui4

import android.content.Context
import android.content.Intent
import android.view.View
import com.garrino.education.community.revision.zoom.ImageZoomActivity
import io.noties.markwon.LinkResolver

class ImageZoomLinkHandler(private val context: Context) : LinkResolver {
    override fun resolve(view: View, link: String) {
        val intent = Intent(context, ImageZoomActivity::class.java)
            .putExtra("IMAGE_URL", link)
            .putExtra("DOWNLOADABLE", true)

        context.startActivity(intent)
    }
}
