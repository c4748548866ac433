/*
 * Turns pinches into an instant zoom of LessonScrollView and stores zoomScale and the pivot on the
 * view, where LessonScrollListener reads them. zoomScale is the inverse of the drawn scale and is
 * kept within 0.25 to 1, so content is drawn at 1x to 4x.
 */
package app.lesson.ui

import android.view.ScaleGestureDetector
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import com.garrino.education.community.revision.lesson.LessonScrollView

class LessonScaleListener(private val scrollView: LessonScrollView) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val previousZoomScale = scrollView.zoomScale
        // The change is added, not multiplied: zoomScale 1.0 with a scaleFactor of 1.1 becomes
        // 0.9, which draws at about 1.11x, while factors below 1 zoom out.
        scrollView.zoomScale += 1 - detector.scaleFactor
        if (scrollView.zoomScale < 0.25f) scrollView.zoomScale = 0.25f
        else if (scrollView.zoomScale > 1.0f) scrollView.zoomScale = 1.0f
        // The latest focus point becomes the pivot that the scroll listener also scales around.
        scrollView.initialPivotX = detector.focusX
        scrollView.initialPivotY = detector.focusY


        val scaleAnimation =
            ScaleAnimation(1 / previousZoomScale, 1 / scrollView.zoomScale,
                1 / previousZoomScale, 1 / scrollView.zoomScale,
                detector.focusX, detector.focusY
            )
        val translateAnimation =
            TranslateAnimation(scrollView.initialTranslationX, scrollView.initialTranslationX,
                scrollView.translationY, scrollView.translationY
            )

        // Duration 0 with fillAfter applies the transform at once and keeps it, while the
        // translation stays at the current pan offset.
        val animationSet =
            AnimationSet(false).apply {
                fillAfter = true
                duration = 0
                addAnimation(scaleAnimation)
                addAnimation(translateAnimation)
            }
        scrollView.startAnimation(animationSet)

        return true
    }
}
