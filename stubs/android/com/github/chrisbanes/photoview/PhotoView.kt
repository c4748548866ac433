// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which the registry does not serve: an
// ImageView whose zoom gestures are those of the app's own copy of PhotoView's attacher
// (app.zoom.ZoomController with TouchGestureHandler, ScaleListener and ZoomGestureListener: pinch,
// drag, fling, double tap, a tap outside the picture); the members the app calls.
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.zoom.ZoomController

/** Called when the user taps the view outside the picture. */
fun interface OnOutsidePhotoTapListener {
    fun onOutsidePhotoTap(imageView: ImageView)
}

open class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    // Null while the image view's constructor runs (it may set a picture before this class's own
    // fields are initialized).
    private var attacher: ZoomController? = null

    init {
        attacher = ZoomController(this).also { it.update() }
    }

    /** The current zoom factor, from 1 (fitted) to 3. */
    val scale: Float get() = attacher?.getScale() ?: 1f

    fun setOnOutsidePhotoTapListener(listener: OnOutsidePhotoTapListener?) {
        attacher?.outsideTapListener = listener
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        attacher?.update()
    }
}
