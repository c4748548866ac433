package app.listeners

import android.widget.ImageView
import com.garrino.education.community.revision.zoom.ImageZoomActivity
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener

/** A tap outside the zoomed picture closes the zoom screen. */
class PhotoTapListener(
    private val activity: ImageZoomActivity,
) : OnOutsidePhotoTapListener {
    override fun onOutsidePhotoTap(imageView: ImageView) {
        activity.finish()
    }
}
