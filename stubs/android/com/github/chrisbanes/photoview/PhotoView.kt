// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which the registry does not serve: an
// ImageView that a pinch zooms (1x to 3x) and a double tap resets, and that reports taps outside
// the shown picture; the members the app calls.
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

/** Called when the user taps the view outside the picture. */
fun interface OnOutsidePhotoTapListener {
    fun onOutsidePhotoTap(imageView: ImageView)
}

open class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private var outsideTapListener: OnOutsidePhotoTapListener? = null
    private val zoom = Matrix()

    /** The current zoom factor, from 1 (fitted) to 3. */
    var scale = 1f
        private set

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val next = (scale * detector.scaleFactor).coerceIn(1f, 3f)
            zoom.postScale(next / scale, next / scale, detector.focusX, detector.focusY)
            scale = next
            applyZoom()
            return true
        }
    })

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (!displayRect().contains(e.x, e.y)) outsideTapListener?.onOutsidePhotoTap(this@PhotoView)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            zoom.reset()
            scale = 1f
            applyZoom()
            return true
        }
    })

    fun setOnOutsidePhotoTapListener(listener: OnOutsidePhotoTapListener?) {
        outsideTapListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        tapDetector.onTouchEvent(event)
        return true
    }

    /** The picture fitted in the view, then the zoom applied on top. */
    private fun applyZoom() {
        scaleType = ScaleType.MATRIX
        imageMatrix = Matrix(fitMatrix()).apply { postConcat(zoom) }
    }

    private fun fitMatrix(): Matrix {
        val d = drawable ?: return Matrix()
        return Matrix().apply {
            setRectToRect(RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
                RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
        }
    }

    /** Where the picture is shown, in view coordinates. */
    private fun displayRect(): RectF {
        val d = drawable ?: return RectF()
        val m = if (scaleType == ScaleType.MATRIX) imageMatrix else fitMatrix()
        return RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()).also { m.mapRect(it) }
    }
}
