package app.referrer

import android.content.res.Resources
import kotlin.math.roundToInt

/** Converts density-independent pixels to pixels of the current display. */
object DimensionUtils {

    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    fun dpToPxFloat(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    fun dpToPx(dp: Float): Float = dpToPxFloat(dp)
}
