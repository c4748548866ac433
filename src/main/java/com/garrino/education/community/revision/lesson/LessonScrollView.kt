/*
 * A nested scroll view that sends touches to scale or gesture detectors and reports, at most once
 * per instance, that the reader reached the bottom. Completion is checked after each draw and each
 * scroll change. Checking on draw means content short enough to fit without scrolling completes on
 * its first draw. Once notified, the flag is never reset.
 */
package com.garrino.education.community.revision.lesson

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.core.widget.NestedScrollView
import lessonview.PageGestureDetector
import lessonview.PageScaleDetector

class LessonScrollView(
  context: Context,attrs: AttributeSet?
) : NestedScrollView(context, attrs, 0) {

  interface OnPageCompleteListener {
    fun onPageComplete()
}

private var pageCompleteListener: OnPageCompleteListener? = null
private var pageCompleteNotified = false

var zoomScale: Float = 1.0f
var initialPivotX: Float = pivotX
var initialPivotY: Float = pivotY
var initialTranslationX: Float = translationX

 private val scaleDetector: ScaleGestureDetector by lazy(PageScaleDetector(context, this))

private val gestureDetector: GestureDetector by lazy(PageGestureDetector(context, this))

/**
 * The scroll view always handles the event first; multi-pointer events then go to the scale
 * detector and single-pointer ones to the gesture detector, and the event is always reported as
 * consumed.
 */
override fun dispatchTouchEvent(event: MotionEvent): Boolean {
super.dispatchTouchEvent(event)
 if (event.pointerCount > 1) {
scaleDetector.onTouchEvent(event)
 }
else {
gestureDetector.onTouchEvent(event)
}

  return true
}

override fun onDraw(canvas: Canvas) {
super.onDraw(canvas)
checkPageCompletion()
 }

override fun  onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
checkPageCompletion()
}

fun setOnCompleteListener(listener: OnPageCompleteListener) {
pageCompleteListener = listener
}

/**
* Checks if the page is completed when the view measure is known
*/
fun checkPageCompletion() {
pageCompleteListener?.let { checkpoint ->
val scrollViewHeight = getChildAt(0).measuredHeight
 if (scrollViewHeight > 0 && !pageCompleteNotified) {
// For example, with scrollY 900 and a view height of 600 the visible bottom is 1500, which
// completes any child of height 1510 or less; a child not yet measured (height 0) never completes.
val currentMaxY = scrollY + measuredHeight
if (currentMaxY >= (scrollViewHeight - 10)) {
pageCompleteNotified = true
checkpoint.onPageComplete()
}
}
}
}
}
