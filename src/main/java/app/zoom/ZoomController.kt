package app.zoom

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.os.SystemClock
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.OverScroller
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener
import kotlin.math.sqrt

/**
 * The zoom of a zoomable image view: its picture fitted in the view (the base matrix), then the
 * user's zoom and pan on top (displayMatrix). A pinch scales between minScale and maxScale, a drag
 * pans (TouchGestureHandler, ScaleListener), a drag that is let go fast flings (FlingRunnable), a
 * double tap steps through the scales and a tap outside the picture reaches outsideTapListener
 * (ZoomGestureListener). The pan never leaves an empty margin beside a picture larger than the
 * view; a smaller picture stays centred.
 */
class ZoomController(@JvmField val view: ImageView) : View.OnTouchListener, View.OnLayoutChangeListener {

    private val baseMatrix = Matrix()

    /** The user's zoom and pan, applied after the base matrix. */
    @JvmField
    val displayMatrix = Matrix()

    private val drawMatrix = Matrix()
    private val matrixValues = FloatArray(9)

    /** Where the picture was last shown, in view coordinates (reused by each computation). */
    @JvmField
    val displayRect = RectF()

    @JvmField
    var minScale = 1f

    @JvmField
    var midScale = 1.75f

    @JvmField
    var maxScale = 3f

    /** A drag that reaches an edge of the picture hands the gesture over to the parent. */
    @JvmField
    var allowParentIntercept = true

    /** Set when the last touch event neither pinched nor dragged: the parent then keeps out. */
    @JvmField
    var isFlinging = false

    /** Which horizontal edges of the picture are in view: -1 none, 0 left, 1 right, 2 both. */
    @JvmField
    var horizontalScrollEdge = EDGE_BOTH

    /** Which vertical edges of the picture are in view: -1 none, 0 top, 1 bottom, 2 both. */
    @JvmField
    var verticalScrollEdge = EDGE_BOTH

    @JvmField
    var flingRunnable: FlingRunnable? = null

    /** A tap on the view (the picture or around it). */
    @JvmField
    var onClickListener: View.OnClickListener? = null

    /** A tap outside the picture. */
    @JvmField
    var outsideTapListener: OnOutsidePhotoTapListener? = null

    @JvmField
    val gestureHandler = TouchGestureHandler(view.context, ZoomListener())

    private val tapDetector = GestureDetector(view.context, GestureDetector.SimpleOnGestureListener()).apply {
        setOnDoubleTapListener(ZoomGestureListener(this@ZoomController))
    }

    val imageView: ImageView get() = view

    init {
        view.scaleType = ImageView.ScaleType.MATRIX
        view.setOnTouchListener(this)
        view.addOnLayoutChangeListener(this)
    }

    /** The picture's matrix on screen: the base matrix, then the user's zoom and pan. */
    fun getDrawMatrix(): Matrix {
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(displayMatrix)
        return drawMatrix
    }

    /** The matrix that places the picture on screen (the draw matrix). */
    fun getDisplayMatrix(): Matrix = getDrawMatrix()

    /** The user's zoom factor: 1 is the fitted picture. */
    fun getScale(): Float {
        displayMatrix.getValues(matrixValues)
        val scaleX = matrixValues[Matrix.MSCALE_X]
        val skewY = matrixValues[Matrix.MSKEW_Y]
        return sqrt(scaleX * scaleX + skewY * skewY)
    }

    /** Zooms to [scale] around the point ([focalX], [focalY]), at once or over 200 ms. */
    fun setScale(scale: Float, focalX: Float, focalY: Float, animate: Boolean) {
        require(scale in minScale..maxScale) { "Scale must be within the range of minScale and maxScale" }
        if (animate) {
            view.post(AnimatedZoomRunnable(getScale(), scale, focalX, focalY))
        } else {
            displayMatrix.setScale(scale, scale, focalX, focalY)
            updateMatrix()
        }
    }

    /** Fits a new picture (or the same picture in a new size) and forgets the user's zoom. */
    fun update() {
        val drawable = view.drawable ?: return
        val viewWidth = (view.width - view.paddingLeft - view.paddingRight).toFloat()
        val viewHeight = (view.height - view.paddingTop - view.paddingBottom).toFloat()
        baseMatrix.reset()
        baseMatrix.setRectToRect(
            RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat()),
            RectF(0f, 0f, viewWidth, viewHeight),
            Matrix.ScaleToFit.CENTER,
        )
        displayMatrix.reset()
        updateMatrix()
    }

    /** Keeps the pan in bounds, then shows the picture with the result. */
    fun updateMatrix() {
        if (checkMatrixBounds()) view.imageMatrix = getDrawMatrix()
    }

    /**
     * Moves the pan back so that a picture larger than the view leaves no margin beside it and a
     * smaller one stays centred, and records which edges are in view. False without a picture.
     */
    fun checkMatrixBounds(): Boolean {
        val rect = mappedPictureRect() ?: return false
        val viewHeight = (view.height - view.paddingTop - view.paddingBottom).toFloat()
        val viewWidth = (view.width - view.paddingLeft - view.paddingRight).toFloat()
        val (deltaY, verticalEdge) = alignment(rect.top, rect.bottom, viewHeight)
        val (deltaX, horizontalEdge) = alignment(rect.left, rect.right, viewWidth)
        verticalScrollEdge = verticalEdge
        horizontalScrollEdge = horizontalEdge
        displayMatrix.postTranslate(deltaX, deltaY)
        return true
    }

    /**
     * Along one axis of [viewSize], the move that brings a picture spanning [start] to [end] in
     * bounds (centred when it fits), and which of its edges are then in view.
     */
    private fun alignment(start: Float, end: Float, viewSize: Float): Pair<Float, Int> = when {
        end - start <= viewSize -> (viewSize - (end - start)) / 2 - start to EDGE_BOTH
        start > 0 -> -start to EDGE_START
        end < viewSize -> viewSize - end to EDGE_END
        else -> 0f to EDGE_NONE
    }

    fun cancelFling() {
        flingRunnable?.scroller?.forceFinished(true)
        flingRunnable = null
    }

    /** The picture's bounds on screen, in [displayRect]; null without a picture. */
    private fun mappedPictureRect(): RectF? {
        val drawable = view.drawable ?: return null
        displayRect.set(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        getDrawMatrix().mapRect(displayRect)
        return displayRect
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (view.drawable == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The view keeps the gesture unless a drag reaches an edge (TouchGestureHandler).
                v.parent?.requestDisallowInterceptTouchEvent(true)
                cancelFling()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A pinch that ended below the smallest scale springs back to it.
                if (getScale() < minScale) {
                    mappedPictureRect()?.let {
                        view.post(AnimatedZoomRunnable(getScale(), minScale, it.centerX(), it.centerY()))
                    }
                }
            }
        }
        val wasScaling = gestureHandler.scaleDetector.isInProgress
        val wasDragging = gestureHandler.isDragging
        gestureHandler.scaleDetector.onTouchEvent(event)
        gestureHandler.onTouchEvent(event)
        isFlinging = !wasScaling && !gestureHandler.scaleDetector.isInProgress &&
            !wasDragging && !gestureHandler.isDragging
        tapDetector.onTouchEvent(event)
        return true
    }

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) update()
    }

    /** The pinch of TouchGestureHandler's scale detector: scales around the fingers, within bounds. */
    inner class ZoomListener {
        @JvmField
        val outer: ZoomController = this@ZoomController

        fun onScale(scaleFactor: Float, focusX: Float, focusY: Float) {
            if ((getScale() < maxScale || scaleFactor < 1f) && (getScale() > minScale || scaleFactor > 1f)) {
                displayMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
                updateMatrix()
            }
        }
    }

    /** Pans the picture frame by frame as its scroller runs out. */
    inner class FlingRunnable(context: Context) : Runnable {
        @JvmField
        val scroller = OverScroller(context)

        @JvmField
        var lastX = 0

        @JvmField
        var lastY = 0

        override fun run() {
            if (scroller.isFinished || !scroller.computeScrollOffset()) return
            val newX = scroller.currX
            val newY = scroller.currY
            displayMatrix.postTranslate((lastX - newX).toFloat(), (lastY - newY).toFloat())
            updateMatrix()
            lastX = newX
            lastY = newY
            view.postOnAnimation(this)
        }
    }

    /** Zooms from one scale to another around a point over [ZOOM_DURATION] ms. */
    private inner class AnimatedZoomRunnable(
        private val zoomStart: Float,
        private val zoomEnd: Float,
        private val focalX: Float,
        private val focalY: Float,
    ) : Runnable {
        private val startTime = SystemClock.uptimeMillis()

        override fun run() {
            val progress = ((SystemClock.uptimeMillis() - startTime).toFloat() / ZOOM_DURATION).coerceAtMost(1f)
            val t = interpolator.getInterpolation(progress)
            val deltaScale = (zoomStart + t * (zoomEnd - zoomStart)) / getScale()
            displayMatrix.postScale(deltaScale, deltaScale, focalX, focalY)
            if (progress >= 1f) {
                // The last step lands on the target scale itself, not on a rounding of it, so the
                // double tap's next step (ZoomGestureListener compares with midScale) is the right one.
                displayMatrix.getValues(matrixValues)
                matrixValues[Matrix.MSCALE_X] = zoomEnd
                matrixValues[Matrix.MSCALE_Y] = zoomEnd
                displayMatrix.setValues(matrixValues)
            }
            updateMatrix()
            if (progress < 1f) view.postOnAnimation(this)
        }
    }

    private companion object {
        const val EDGE_NONE = -1
        const val EDGE_START = 0
        const val EDGE_END = 1
        const val EDGE_BOTH = 2
        const val ZOOM_DURATION = 200L
        val interpolator = AccelerateDecelerateInterpolator()
    }
}
