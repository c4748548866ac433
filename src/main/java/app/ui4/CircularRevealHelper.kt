/*
 * Stores a reveal center and, when both coordinates are non-negative, arms a circular reveal that
 * runs once on the view's next layout.
 */
package app.ui4

import android.view.View

class CircularRevealHelper {
    var centerX = 0f
    var centerY = 0f

    fun startReveal(rootLayout: View) {
        if (centerX >= 0 && centerY >= 0) {
            rootLayout.addOnLayoutChangeListener(RevealOnLayoutListener(this))
        }
    }
}
