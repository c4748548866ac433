/*
 * Adds vertical gaps between RecyclerView items while leaving the list's outer edges flush.
 */
package app.gallery

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class SpacingDecoration : RecyclerView.ItemDecoration() {

    /**
     * 4dp is converted to whole pixels with the system display metrics; at density 2.625 that is
     * 10.5, which rounds to 11.
     */
    private val spacing = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        4f, Resources.getSystem().displayMetrics
    ).roundToInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // With three items, position 0 gets only a bottom gap and position 2 only a top gap, so
        // neighbours sit two spacings apart.
        outRect.top = if (position == 0) 0 else spacing
        outRect.bottom = if (position == parent.adapter?.itemCount?.dec()) 0 else spacing
    }
}
