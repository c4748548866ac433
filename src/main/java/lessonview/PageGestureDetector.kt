package lessonview

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import com.garrino.education.community.revision.lesson.LessonScrollView

/**
 * Builds the one-finger detector of a [LessonScrollView]: while the page is zoomed a drag pans it
 * sideways, and a double tap puts it back at its initial scale and position.
 */
class PageGestureDetector(private val context: Context, private val view: LessonScrollView) : () -> GestureDetector {

    override fun invoke(): GestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                if (view.zoomScale <= 1f) return false
                view.translationX -= distanceX
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                view.zoomScale = 1f
                view.scaleX = 1f
                view.scaleY = 1f
                view.pivotX = view.initialPivotX
                view.pivotY = view.initialPivotY
                view.translationX = view.initialTranslationX
                return true
            }
        })
}
