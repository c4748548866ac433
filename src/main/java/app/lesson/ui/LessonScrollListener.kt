/*
 * Pans the zoomed LessonScrollView sideways on scroll, using zoomScale and the pivot from
 * LessonScaleListener and clamping the offset so the scaled content leaves no gap at either edge.
 */
package app.lesson.ui

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import com.garrino.education.community.revision.lesson.LessonScrollView

class LessonScrollListener(private val scrollView: LessonScrollView) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    /**
     * Double taps are consumed without changing zoom or pan.
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        val previousTranslationX = scrollView.initialTranslationX
        // distanceX is the previous position minus the current one, so dragging right gives a
        // negative value and raises the offset.
        scrollView.initialTranslationX -= distanceX

        // Horizontal bounds of the zoomed content around the pivot
        val translationXMax =
            (1 / scrollView.zoomScale - 1) * scrollView.initialPivotX
        val translationXMin =
            (1 / scrollView.zoomScale - 1) * (-1 * (scrollView.width - scrollView.initialPivotX))

        // For example, with width 1000, pivot 400 and zoomScale 0.5, the offset is kept within
        // -600..400. At zoomScale 1 both bounds are 0, so no panning happens.
        if (scrollView.initialTranslationX > translationXMax ) {
            scrollView.initialTranslationX = translationXMax
        } else if (scrollView.initialTranslationX < translationXMin) {
            scrollView.initialTranslationX = translationXMin
        }

        // The scale is repeated because the new animation replaces the previous one, and that
        // one's kept zoom would otherwise be dropped.
        val scaleAnimation = ScaleAnimation(
            1 / scrollView.zoomScale, 1 / scrollView.zoomScale,
            1 / scrollView.zoomScale, 1 / scrollView.zoomScale,
            scrollView.initialPivotX, scrollView.initialPivotY
        )
        val translateAnimation = TranslateAnimation(
            previousTranslationX,
            scrollView.initialTranslationX,
            scrollView.translationY, scrollView.translationY
        )

        val animationSet = AnimationSet(false).apply {
            fillAfter = true
            duration = 0
            addAnimation(scaleAnimation)
            addAnimation(translateAnimation)
        }
        scrollView.startAnimation(animationSet)

        return true
    }
}
