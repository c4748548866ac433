/*
 * Draws a 270° gauge as two white, round-capped arcs: a full track and, on top of it, a stroke
 * whose sweep is progress times 270°. The stroke widths come from lazy delegates. onMeasure sets
 * the arc bounds from the padding, inset by half the wider stroke, and onDraw draws nothing until
 * that has run. Setting progress redraws the view.
 */
package com.garrino.education.community.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.max
import listeners.ArcProgressDefaults
import listeners.LoadingViewModel

internal class ArcProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs, 0) {

    /**
     * A fraction of the sweep. For example, 0.5 gives 135°, so the arc runs from the 135° start to
     * straight up at 270°.
     */
    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }

    private var arcBounds: RectF? = null
    private val paint: Paint
    private val color = Color.WHITE
    private val pathNoProgressWidth: Int by lazy(LoadingViewModel)
    private val pathProgressWidth: Int by lazy(ArcProgressDefaults)

    init {
        paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            textAlign = Paint.Align.CENTER
            strokeCap = Paint.Cap.ROUND
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The bounds stay null until the first onMeasure, so any draw before layout is skipped.
        val arcBounds = arcBounds ?: return

        // Full 270° track first, then the progress part of the same sweep on top
        paint.color = color
        paint.strokeWidth = pathNoProgressWidth.toFloat()
        canvas.drawArc(arcBounds, 135f, 270f, false, paint)

        paint.color = color
        paint.strokeWidth = pathProgressWidth.toFloat()
        canvas.drawArc(arcBounds, 135f, progress * 270, false, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This is integer division, so odd widths round down. A widest stroke of 7 gives an inset
        // of 3.
        val arcCursoryWidth = max(pathNoProgressWidth, pathProgressWidth) / 2
        val arcWidth = measuredWidth
        val arcHeight = measuredHeight
        arcBounds = RectF(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            (arcWidth - paddingRight).toFloat(),
            (arcHeight - paddingBottom).toFloat()
        )
        // Insets on every side by half the wider stroke. With
        // widths 4 and 8, that is 4 px at the sides and 4 px at the top and bottom.
        arcBounds?.inset(arcCursoryWidth.toFloat(), arcCursoryWidth.toFloat())
    }
}
