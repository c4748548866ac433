/*
 * Draws its text twice: first as a fill in the current text color, then as a 1.4 dp stroke in the
 * outline color. The original color is restored afterwards, so the outline sits over the filled
 * glyphs.
 */
package com.garrino.education.community.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.garrino.education.community.R
import app.referrer.DimensionUtils

internal class OutlineTextView(context: Context, attrs: AttributeSet? = null)
    : AppCompatTextView(context, attrs, 0) {

    private val outlineColor: Int

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.Outline)
            // With no outlineColor attribute, the outline falls back to the text color, giving a
            // plain bolder stroke.
            outlineColor = a.getColor(R.styleable.Outline_outlineColor, currentTextColor)
            a.recycle()
        } else {
            outlineColor = currentTextColor
        }
    }

    override fun onDraw(canvas: Canvas) {

        paint.style = Paint.Style.FILL
        super.onDraw(canvas)
        // The text color is saved before the outline pass changes it.
        val textColor = currentTextColor

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = DimensionUtils.dpToPx(1.4f)
        setTextColor(outlineColor)
        super.onDraw(canvas)

        // The color is restored so the next fill pass and any callers still see the real text
        // color.
        setTextColor(textColor)
    }

}
