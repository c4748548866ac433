/*
 * Handles taps on a zoomable image held by a ResultSaver. A double tap cycles the zoom from below
 * mid to mid, then to max, then back to min, animated around the tap point. A single tap first
 * calls the saver's click listener. It then maps the drawable's intrinsic bounds through the draw
 * matrix to find the image's on-screen area. A tap outside that area finishes the
 * ImageZoomActivity.
 */
package app.zoom

import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import app.imagezoom.FinishActivityListener
import com.garrino.education.community.revision.zoom.ImageZoomActivity

class ZoomGestureListener(val target: ResultSaver) : GestureDetector.OnDoubleTapListener
{
    override fun onDoubleTap(evt: MotionEvent): Boolean
    {
        // An ArrayIndexOutOfBoundsException from scaling is swallowed, and the double tap still
        // counts as handled.
        try {
            val scale = target.getScale()
            val x = evt.x
            val y = evt.y
            if (scale < target.midScale) {
                target.setScale(target.midScale, x, y, true)
            } else if (scale >= target.midScale && scale < target.maxScale) {
                target.setScale(target.maxScale, x, y, true)
            } else {
                target.setScale(target.minScale, x, y, true)
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
        }
        return true
    }

    override fun onDoubleTapEvent(evt: MotionEvent): Boolean = false

    override fun onSingleTapConfirmed(evt: MotionEvent): Boolean
    {
        val saver = target
        val onClickListener = saver.onClickListener
        if (onClickListener != null) {
            onClickListener.onClick(saver.imageView)
        }
        saver.checkMatrixBounds()
        val drawMatrix = saver.getDrawMatrix()
        var displayRect: RectF? = null
        val drawable = target.imageView.drawable
        if (drawable != null) {
            displayRect = target.displayRect
            displayRect.set(
                0f,
                0f,
                drawable.intrinsicWidth.toFloat(),
                drawable.intrinsicHeight.toFloat()
            )
            // The intrinsic-size rectangle is mapped in place into screen coordinates. Without a
            // drawable there is no area, and the tap returns false.
            drawMatrix.mapRect(displayRect)
        }
        val x = evt.x
        val y = evt.y
        return if (displayRect != null) {
            if (displayRect.contains(x, y)) {
                displayRect.width()
                displayRect.height()
                true
            } else {
                val callback = target.outsideTapListener
                if (callback != null) {
                    // A tap outside the image closes the zoom screen
                    val activity = (callback as FinishActivityListener).owner as ImageZoomActivity
                    activity.finish()
                }
                false
            }
        } else false
    }
}
