package lessonview

import android.content.Context
import android.view.ScaleGestureDetector
import com.garrino.education.community.revision.lesson.LessonScrollView

/**
 * Builds the pinch detector of a [LessonScrollView]: a pinch zooms the page between 1x and 3x
 * around the point between the fingers.
 */
class PageScaleDetector(private val context: Context, private val view: LessonScrollView) : () -> ScaleGestureDetector {

    override fun invoke(): ScaleGestureDetector =
        ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                view.zoomScale = (view.zoomScale * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
                view.pivotX = detector.focusX
                view.pivotY = detector.focusY
                view.scaleX = view.zoomScale
                view.scaleY = view.zoomScale
                return true
            }
        })

    companion object {
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 3f
    }
}
