/*
 * A square ring progress view. Its stroke widths and colors are read from the Progress styleable
 * attributes, and its progress is kept as a percent. onMeasure sizes the view to the smaller of
 * the two measured sides and insets the shared bounds by half the wider stroke. onDraw fills the
 * background, strokes the full track, then strokes a clockwise arc from the top.
 */
package com.garrino.education.community.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.garrino.education.community.R
import app.referrer.DimensionUtils

class CircularProgressView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs, 0) {

    private var progressColor = Color.BLACK

    private val bounds = RectF()

    private val trackPaint: Paint

    private val progressPaint: Paint

    private val backgroundPaint: Paint

    // A percent (0 to 100), not a fraction; onDraw divides it by 100.
    private var progress = 0f

    private var progressStrokeWidth: Float = 0F

    private var trackStrokeWidth: Float = 0F

    private var backgroundColor = 0

    init {
        // Kept local because only the track paint, built below, needs it.
        var trackColor = Color.GRAY

        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.Progress,
            0, 0
        )

        try {
            progress = attributes.getFloat(R.styleable.Progress_percent, progress)
            progressStrokeWidth = attributes.getDimension(
                R.styleable.Progress_progressStrokeWidth,
                DimensionUtils.dpToPx(2f)
            )
            trackStrokeWidth = attributes.getDimension(
                R.styleable.Progress_trackStrokeWidth,
                DimensionUtils.dpToPx(2f)
            )
            progressColor = attributes.getInt(R.styleable.Progress_progressColor, progressColor)
            trackColor = attributes.getInt(R.styleable.Progress_trackColor, trackColor)
            backgroundColor =
                attributes.getInt(R.styleable.Progress_progressBackgroundColor, backgroundColor)
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws.
            attributes.recycle()
        }

        trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        trackPaint.color = trackColor
        trackPaint.style = Paint.Style.STROKE
        trackPaint.strokeWidth = trackStrokeWidth

        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        progressPaint.color = progressColor
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = progressStrokeWidth

        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        backgroundPaint.color = backgroundColor
        backgroundPaint.style = Paint.Style.FILL

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredHeight = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val desiredWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // The smaller side wins, so the ring is always a circle.
        val desiredSize = desiredWidth.coerceAtMost(desiredHeight)

        setMeasuredDimension(desiredSize, desiredSize)

        // Inset by half the widest stroke so the circle is not clipped
        var maxDesiredStrokeWidth = progressStrokeWidth.coerceAtLeast(trackStrokeWidth)
        maxDesiredStrokeWidth /= 2f
        // Example: a 100 px view with strokes of 6 and 4 px has a half-width of 3, so the bounds
        // run from 3 to 97.
        val start = 0 + maxDesiredStrokeWidth
        val end = desiredSize - maxDesiredStrokeWidth
        bounds.set(start, start, end, end)
    }

    override fun onDraw(canvas: Canvas) {

        // The background fill is drawn first so the track and arc stay visible on top of it.
        canvas.drawOval(bounds, backgroundPaint)

        // track
        canvas.drawOval(bounds, trackPaint)

        // progress arc
        val angle = 360 * progress / 100
        // Starting at -90° puts the arc's start at the top. A progress of 25 gives 90°, ending at
        // the right side.
        canvas.drawArc(bounds, -90f, angle, false, progressPaint)

        super.onDraw(canvas)
    }

    override fun setBackgroundColor(color: Int) {
        backgroundColor = color
        backgroundPaint.color = color
        invalidate()
        requestLayout()
    }

    fun setProgressColor(color: Int) {
        progressColor = color
        progressPaint.color = color
        invalidate()
        requestLayout()
    }

    // value 0 to 100
    fun setProgress(value: Float) {
        // Only the upper bound is clamped. The negated comparison also maps NaN to 100, because
        // NaN <= 100 is false.
        var percentage = value

        if (!(percentage <= 100f)) {
            percentage = 100f
        }

        progress = percentage

        // %f prints six decimals, so 42 becomes "42.000000%", formatted in the default locale.
        contentDescription = String.format("%f%%", percentage)

        invalidate()
    }

}
