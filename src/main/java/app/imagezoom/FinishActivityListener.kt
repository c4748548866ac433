package app.imagezoom

import android.widget.ImageView
import com.garrino.education.community.revision.zoom.ImageZoomActivity
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener

/** A tap outside the zoomed picture closes its screen, [owner] (see app.zoom.ZoomGestureListener). */
class FinishActivityListener(@JvmField val owner: ImageZoomActivity) : OnOutsidePhotoTapListener {
    override fun onOutsidePhotoTap(imageView: ImageView) {
        owner.finish()
    }
}
