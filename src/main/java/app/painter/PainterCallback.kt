/*
 * Paints an Android Drawable inside Compose. Its intrinsic size and an invalidation counter live
 * in Compose state. PainterCallback updates both when the drawable invalidates itself, and onDraw
 * reads the counter, so animation frames cause redraws. The remember lifecycle attaches the
 * callback and starts animation. Forgetting or abandoning the painter stops animation and detaches
 * the callback in reverse order.
 */
package app.painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * A custom [Painter] for Android [Drawable]s that supports [Animatable] by managing side effects
 * and forwarding lifecycle methods to the underlying [Drawable].
 */
internal class DrawablePainter(val drawable: Drawable) : Painter(), RememberObserver {
    /**
     * PainterCallback increments this counter, and onDraw is its only reader, so each increment
     * invalidates the draw scope.
     */
    val invalidateCount = mutableStateOf(0)
    /**
     * A 48 by 32 drawable gives Size(48f, 32f); if either intrinsic dimension is negative, the
     * size is Unspecified and layout chooses the size.
     */
    val size = mutableStateOf(drawable.run {
        if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
            Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }
    })
    /**
     * The callback is created lazily on the first onRemembered and the same instance is reused
     * after that.
     */
    private val callback: Lazy<PainterCallback> = lazy { PainterCallback(this) }

    override val intrinsicSize: Size
        get() = size.value

    /**
     * Initial bounds match the intrinsic size, so the drawable has sensible bounds before its
     * first draw.
     */
    init {
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas
        invalidateCount.value // Read to invalidate the scope for animation
        // Bounds are recomputed on every draw from the scope size, so 100.4 by 50.6 becomes 100 by
        // 51.
        val width = this.size.width.roundToInt()
        val height = this.size.height.roundToInt()
        drawable.setBounds(0, 0, width, height)

        // Restoring in finally keeps any canvas changes the drawable makes from leaking, even if
        // drawing throws.
        canvas.save()
        try {
            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }

    override fun applyAlpha(alphaValue: Float): Boolean {
        // Compose alpha runs from 0 to 1; 0.5 maps to 127.5 and rounds to 128. Returning true
        // tells Painter that the alpha is already applied.
        drawable.alpha = (alphaValue * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        // A null filter clears any filter previously set on the drawable.
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
                LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
            }
        )
        return true
    }

    override fun onRemembered() {
        // The callback is attached before the animation starts, so the first frames already reach
        // the painter.
        val callback = callback.value
        drawable.callback = callback
        drawable.setVisible(true, true)
        if (drawable is Animatable) drawable.start()
    }

    override fun onForgotten() {
        // Stopping comes before detaching, so no further frames are scheduled through the old
        // callback.
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun onAbandoned() {
        // An abandoned painter gets the same cleanup as a forgotten one.
        onForgotten()
    }
}
