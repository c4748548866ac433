/*
 * Runs a one-time circular reveal on the view when it is laid out, growing from the helper's
 * center until the circle covers the whole view.
 */
package app.ui4

import android.animation.AnimatorSet
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateDecelerateInterpolator
import kotlin.math.hypot

class RevealOnLayoutListener(
    private val owner: CircularRevealHelper
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // A null view has nothing to animate, and the listener stays registered in that case.
        val view = v ?: return

        val animator = ViewAnimationUtils.createCircularReveal(
            view,
            owner.centerX.toInt(),
            owner.centerY.toInt(),
            0f,
            hypot(view.width.toDouble(), view.height.toDouble()).toFloat()
        ).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 400
        }

        AnimatorSet().apply {
            play(animator)
            start()
        }

        // Removing the listener here makes the reveal run only on the first layout after
        // startReveal.
        view.removeOnLayoutChangeListener(this)
    }
}
