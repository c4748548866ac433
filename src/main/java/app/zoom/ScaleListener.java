/*
 * Forwards pinch scale steps from a ScaleGestureDetector to the handler's zoom listener, passing
 * the scale factor and the focus point.
 */
package app.zoom;

import android.view.ScaleGestureDetector;

public final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final TouchGestureHandler handler;

    public ScaleListener(TouchGestureHandler touchGestureHandler) {
        this.handler = touchGestureHandler;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        // Returning true accepts every pinch, so onScale keeps being called.
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
            // A NaN or infinite factor is reported as unhandled and is not forwarded.
            return false;
        }
        // Negative factors are dropped but still count as handled.
        if (scaleFactor >= 0.0f) {
            this.handler.listener.onScale(scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
        }
        return true;
    }
}
