/*
 * Reserves space above some rows of a RecyclerView and draws a thin line in part of that space.
 * getItemOffsets and onDraw test the same rule: a view-type-1 row whose previous row is not type
 * 0. Because of that shared rule, the 1dp gap is reserved exactly where the line is drawn. Type-0
 * rows get a 16dp gap with no line, and the first row gets no gap.
 */
package app.feed.listeners

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.referrer.DimensionUtils
import com.garrino.education.community.R
import androidx.core.content.ContextCompat

class SectionDividerDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        // For a view being removed this is RecyclerView.NO_POSITION (-1); the position > 0 checks
        // skip it, along with the first row, which has no previous row to compare with.
        val position = parent.getChildAdapterPosition(view)

        // 1dp above a type-1 row that follows a row not of type 0 (room for the divider), 16dp above a type-0 row
        if (adapter != null && position > 0 && adapter.getItemViewType(position) == 1 && adapter.getItemViewType(position - 1) != 0) {
            outRect.set(0, DimensionUtils.dpToPx(1), 0, 0)
        } else {
            if (adapter != null && position > 0 && adapter.getItemViewType(position) == 0) {
                outRect.set(0, DimensionUtils.dpToPx(16), 0, 0)
            } else {
                outRect.set(0, 0, 0, 0)
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return

        canvas.save()
        val outRect = Rect()
        // The paint is rebuilt on every draw pass, using the background colour and a 1dp stroke.
        val mPaint = Paint()
        mPaint.color = ContextCompat.getColor(parent.context, R.color.colorBackground)
        mPaint.strokeWidth = DimensionUtils.dpToPx(1).toFloat()

        var position: Int
        var child: View?
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            position = parent.getChildAdapterPosition(view)

            if (position > 0 && adapter.getItemViewType(position) == 1 && adapter.getItemViewType(position - 1) != 0) {
                child = parent.getChildAt(i)

                val manager = parent.layoutManager
                manager?.getDecoratedBoundsWithMargins(child, outRect)
                // The bounds include decorations and margins, and the line is inset 16dp on each
                // side. Example: if 16dp is 48 px, bounds from 0 to 1080 give a line from 48 to
                // 1032, with any horizontal translation added to the right end only.
                val left = outRect.left + DimensionUtils.dpToPx(16)
                val right = outRect.right - DimensionUtils.dpToPx(16) + child.getTranslationX()
                // child.top is the lower edge of the 1dp gap reserved in getItemOffsets, so the
                // stroke is centred on that edge.
                val top = child.top

                canvas.drawLine((left + 0).toFloat(), top.toFloat(), right.toFloat(), top.toFloat(), mPaint)
            }
        }
        canvas.restore()
    }
}
