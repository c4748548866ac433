/*
 * Lets the user drag the detail panel to resize it, snapping to full or collapsed at the limits
 * and on a fling. A drag starts only after the finger passes the touch slop. Each move then sets
 * the panel height directly. On release, the tracked velocity and the last step's direction choose
 * a final state.
 */
package app.community.detail

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import androidx.core.view.isVisible
import com.garrino.education.community.community.detail.PostDetailActivity
import kotlin.math.abs
import kotlin.math.roundToInt

class PostDetailTouchListener(private val activity: PostDetailActivity) : View.OnTouchListener {

    /**
     * Read lazily from the application context, only when a move or a release first needs it.
     */
    private val touchSlop = lazy {
        ViewConfiguration.get(activity.applicationContext).scaledTouchSlop
    }
    private val minFlingVelocity = lazy {
        ViewConfiguration.get(activity.applicationContext).scaledMinimumFlingVelocity
    }
    private var velocityTracker: VelocityTracker? = null

    private var dragging: Boolean = false
    private var lastY: Float = 0f
    /**
     * The vertical step of the last accepted move, where negative means upward. It stays null
     * until a drag moves.
     */
    private var dragDelta: Float? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, ev: MotionEvent): Boolean {
        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                velocityTracker = VelocityTracker.obtain().apply { addMovement(ev) }
                // Adding the panel's y keeps lastY in the same coordinates as later moves, even
                // while the panel itself shifts.
                lastY = ev.y + activity.binding.panel.y
                dragging = false
                dragDelta = null
            }

            MotionEvent.ACTION_MOVE -> {
                if (!dragging) {
                    // Once true, dragging stays true until the next ACTION_DOWN.
                    dragging = abs(ev.y + activity.binding.panel.y - lastY) >= touchSlop.value
                }
                if (dragging) {
                    val y = ev.y + activity.binding.panel.y
                    // Fall back to the measured height when the layout height is not a fixed size
                    val height = activity.binding.panel.layoutParams.height.takeIf { it > 0 }
                        ?: activity.binding.panel.measuredHeight
                    // Moving up grows the panel. For example, height 800, lastY 500 and y 460 give
                    // 800 - 460 + 500 = 840.
                    val targetHeight = (height - y + lastY).roundToInt()
                    if (targetHeight >= activity.binding.container.measuredHeight) {
                        activity.showFull()
                    } else if (targetHeight <= PostDetailActivity.COLLAPSED_HEIGHT) {
                        activity.showCollapsed()
                    } else {
                        // Between the limits, content is shown, loading and error are hidden, the
                        // panel takes the exact height, and the spacer collapses to zero.
                        activity.binding.content.isVisible = true
                        activity.binding.loading.isVisible = false
                        activity.binding.error.isVisible = false
                        val params = activity.binding.panel.layoutParams
                        params.height = targetHeight
                        activity.binding.panel.layoutParams = params
                        val spacerParam = activity.binding.spacer.layoutParams
                        spacerParam.height = 0
                        activity.binding.spacer.layoutParams = spacerParam
                    }
                    dragDelta = y - lastY
                    lastY = y
                    velocityTracker?.addMovement(ev)
                }
            }

            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    velocityTracker?.addMovement(ev)
                    velocityTracker?.computeCurrentVelocity(1000)
                    // Velocity is in pixels per second, and a slower release keeps the dragged
                    // height. The direction comes from the last delta, not from the velocity's
                    // sign.
                    if (abs(velocityTracker?.yVelocity ?: 0f) >= minFlingVelocity.value) {
                        dragDelta?.let { delta ->
                            if (delta < 0f) {
                                activity.showFull()
                            } else {
                                activity.showCollapsed()
                            }
                        }
                    }
                    dragDelta = null
                }
                velocityTracker?.recycle()
                velocityTracker = null
            }

            // Cancel only frees the tracker. dragging and dragDelta are reset on the next
            // ACTION_DOWN.
            MotionEvent.ACTION_CANCEL -> {
                velocityTracker?.recycle()
                velocityTracker = null
            }
        }
        // Consuming every event, including ACTION_DOWN, keeps the rest of the gesture coming here.
        return true
    }
}
