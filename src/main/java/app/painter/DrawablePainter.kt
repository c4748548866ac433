/*
 * Passes a Drawable's invalidation and scheduling requests on to Compose state and the main thread
 * for the painter it serves.
 */
package app.painter

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size

internal class PainterCallback(val painter: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        // Bumping the counter that onDraw reads triggers a redraw, and the size is refreshed
        // because a new frame may change the intrinsic dimensions.
        painter.invalidateCount.value = painter.invalidateCount.value.inc()
        painter.size.value = painter.drawable.run {
            if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
                Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
            } else {
                Size.Unspecified
            }
        }
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
        // The time is in uptime milliseconds, which matches what Handler.postAtTime expects.
        MainThread.handler.postAtTime(what, time)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        MainThread.handler.removeCallbacks(what)
    }

}
