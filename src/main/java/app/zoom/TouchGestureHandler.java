/*
 * Turns one-finger touch events into pans and flings of a ZoomController's image, and owns the
 * ScaleGestureDetector that reports pinches through ScaleListener. onTouchEvent follows one active
 * pointer. Down records the start point and opens a VelocityTracker, and move pans the
 * controller's display matrix once the touch slop is crossed and decides whether the parent may
 * intercept. Up may launch a fling, and pointer up passes tracking to another finger. Each call
 * ends by recomputing pointerIndex, which the next event's coordinate reads use.
 */
package app.zoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public final class TouchGestureHandler {
    /**
     * A value of -1 means no pointer is tracked; up and cancel reset it to that.
     */
    public int activePointerId = -1;
    public final ZoomController.ZoomListener listener;
    /**
     * Index of the tracked pointer in the last event. It is -1 when that pointer is absent, which
     * is why each read by index falls back to the plain coordinates.
     */
    public int pointerIndex = 0;
    public final ScaleGestureDetector scaleDetector;
    /**
     * Both are read from ViewConfiguration and scaled for the display: the fling minimum is in
     * pixels per second, and the slop is in pixels.
     */
    public final float minFlingVelocity;
    public final float touchSlop;
    public float lastTouchX;
    public float lastTouchY;
    public VelocityTracker velocityTracker;
    public boolean isDragging;

    public TouchGestureHandler(Context context, ZoomController.ZoomListener zoomListener) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        this.touchSlop = configuration.getScaledTouchSlop();
        this.listener = zoomListener;
        ScaleListener scaleListener = new ScaleListener(this);
        this.scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    public final void onTouchEvent(MotionEvent motionEvent) {
        // The low byte holds the action code, and masking with 0xff strips the pointer index kept
        // in the higher bits.
        int action = motionEvent.getAction() & 0xff;
        switch (action) {
            case 0: // down
                this.activePointerId = motionEvent.getPointerId(0);
                VelocityTracker tracker = VelocityTracker.obtain();
                this.velocityTracker = tracker;
                if (tracker != null) {
                    tracker.addMovement(motionEvent);
                }
                // If reading by the stored index throws, the first pointer's coordinate is used
                // instead.
                try {
                    this.lastTouchX = motionEvent.getX(this.pointerIndex);
                } catch (Exception e) {
                    this.lastTouchX = motionEvent.getX();
                }
                try {
                    this.lastTouchY = motionEvent.getY(this.pointerIndex);
                } catch (Exception e2) {
                    this.lastTouchY = motionEvent.getY();
                }
                this.isDragging = false;
                break;
            case 1: // up
                this.activePointerId = -1;
                // A fling is considered only for a gesture that became a drag.
                if (this.isDragging && this.velocityTracker != null) {
                    try {
                        this.lastTouchX = motionEvent.getX(this.pointerIndex);
                    } catch (Exception e3) {
                        this.lastTouchX = motionEvent.getX();
                    }
                    try {
                        this.lastTouchY = motionEvent.getY(this.pointerIndex);
                    } catch (Exception e4) {
                        this.lastTouchY = motionEvent.getY();
                    }
                    this.velocityTracker.addMovement(motionEvent);
                    // Units of 1000 give pixels per second, matching minFlingVelocity.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = this.velocityTracker.getXVelocity();
                    float yVelocity = this.velocityTracker.getYVelocity();
                    // Example: velocities of -300 and 1200 with a minimum of 150 give a largest
                    // magnitude of 1200, so a fling starts.
                    if (Math.max(Math.abs(xVelocity), Math.abs(yVelocity)) >= this.minFlingVelocity) {
                        ZoomController controller = this.listener.outer;
                        ZoomController.FlingRunnable flingRunnable = controller.new FlingRunnable(controller.view.getContext());
                        controller.flingRunnable = flingRunnable;
                        View view = controller.view;
                        int viewWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
                        int viewHeight = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
                        // Scroller positions are the negated left and top of the image, so the
                        // finger velocity is negated too: a rightward swipe lowers the offset.
                        int velocityX = (int) -xVelocity;
                        int velocityY = (int) -yVelocity;
                        controller.cancelFling();
                        Matrix displayMatrix = controller.getDisplayMatrix();
                        Drawable drawable = controller.view.getDrawable();
                        RectF displayRect;
                        // Mapping the drawable's intrinsic bounds through the display matrix gives
                        // where the image sits on screen.
                        if (drawable != null) {
                            displayRect = controller.displayRect;
                            displayRect.set(0.0f, 0.0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            displayMatrix.mapRect(displayRect);
                        } else {
                            displayRect = null;
                        }
                        if (displayRect != null) {
                            // Fling range: the overflow of the image beyond the view, or no movement if it fits
                            int startX = Math.round(-displayRect.left);
                            float width = viewWidth;
                            int maxX;
                            int minX;
                            // Example: a view 1000 wide and an image shown 1600 wide with left at
                            // -200 give startX 200 and a range of 0 to 600. An image 800 wide
                            // fits, so min and max both equal startX.
                            if (width < displayRect.width()) {
                                maxX = Math.round(displayRect.width() - width);
                                minX = 0;
                            } else {
                                maxX = startX;
                                minX = maxX;
                            }
                            int startY = Math.round(-displayRect.top);
                            float height = viewHeight;
                            int maxY;
                            int minY;
                            if (height < displayRect.height()) {
                                maxY = Math.round(displayRect.height() - height);
                                minY = 0;
                            } else {
                                maxY = startY;
                                minY = maxY;
                            }
                            flingRunnable.lastX = startX;
                            flingRunnable.lastY = startY;
                            // fling is called unless both axes start at their maximum, as when the
                            // image fits both ways.
                            if (startX != maxX || startY != maxY) {
                                flingRunnable.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
                            }
                        }
                        // The runnable is posted even when no fling was set up or there is no
                        // drawable.
                        view.post(controller.flingRunnable);
                    }
                }
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case 2: // move
                float x;
                try {
                    x = motionEvent.getX(this.pointerIndex);
                } catch (Exception e5) {
                    x = motionEvent.getX();
                }
                float y;
                try {
                    y = motionEvent.getY(this.pointerIndex);
                } catch (Exception e6) {
                    y = motionEvent.getY();
                }
                // Deltas are measured from lastTouchX and lastTouchY, which stay at the down point
                // until dragging starts, so the slop test uses the total distance. Example: with a
                // slop of 8, a move of 3 by 4 gives 5 and no drag. A later point 6 by 8 from the
                // start gives 10, and the whole shift is applied.
                float dx = x - this.lastTouchX;
                float dy = y - this.lastTouchY;
                if (!this.isDragging) {
                    this.isDragging = Math.sqrt(dy * dy + dx * dx) >= this.touchSlop;
                }
                if (this.isDragging) {
                    ZoomController controller = this.listener.outer;
                    // There is no pan while a pinch is in progress, yet the last touch point still
                    // advances below, so the image does not jump when the pinch ends.
                    if (!controller.gestureHandler.scaleDetector.isInProgress()) {
                        controller.displayMatrix.postTranslate(dx, dy);
                        controller.updateMatrix();
                        ViewParent parent = controller.view.getParent();
                        if (controller.allowParentIntercept && !controller.gestureHandler.scaleDetector.isInProgress() && !controller.isFlinging) {
                            // Let the parent take over when dragging past an edge that is reached
                            int horizontalEdge = controller.horizontalScrollEdge;
                            // Example: horizontalScrollEdge 0 with dx 5 releases the parent. With
                            // dx -5, only one of the vertical conditions could release it.
                            if (horizontalEdge == 2
                                    || (horizontalEdge == 0 && dx >= 1.0f)
                                    || (horizontalEdge == 1 && dx <= -1.0f)
                                    || (controller.verticalScrollEdge == 0 && dy >= 1.0f)
                                    || (controller.verticalScrollEdge == 1 && dy <= -1.0f)) {
                                if (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(false);
                                }
                            }
                        } else if (parent != null) {
                            // When parent interception is not allowed, a pinch is running or a
                            // fling is active, the parent is kept from taking the drag.
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    this.lastTouchX = x;
                    this.lastTouchY = y;
                    // Only dragging moves feed the tracker, so the fling velocity ignores motion
                    // within the slop.
                    if (this.velocityTracker != null) {
                        this.velocityTracker.addMovement(motionEvent);
                    }
                }
                break;
            case 3: // cancel
                this.activePointerId = -1;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case 6: // pointer up
                // Bits 8 to 15 hold the index of the pointer that went up.
                int upIndex = (motionEvent.getAction() & 0xff00) >> 8;
                if (motionEvent.getPointerId(upIndex) == this.activePointerId) {
                    // If the tracked finger lifted, tracking moves to index 1 when index 0 left,
                    // and to index 0 otherwise. The last point restarts there, so the next move
                    // has no jump.
                    int newIndex = upIndex == 0 ? 1 : 0;
                    this.activePointerId = motionEvent.getPointerId(newIndex);
                    this.lastTouchX = motionEvent.getX(newIndex);
                    this.lastTouchY = motionEvent.getY(newIndex);
                }
                break;
        }
        int pointerId = this.activePointerId;
        // With no tracked pointer, pointer id 0 is looked up. findPointerIndex gives -1 when the
        // id is not in the event.
        this.pointerIndex = motionEvent.findPointerIndex(pointerId != -1 ? pointerId : 0);
    }
}
