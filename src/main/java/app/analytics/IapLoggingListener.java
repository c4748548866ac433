/*
 * Starts in-app purchase tracking when its feature is enabled, and as a transition notifier it
 * forwards an end event. It also offers a helper that maps small indices to ordinals.
 */
package app.analytics;

import crashshield.ErrorHandler;
import iap.IapLoggingManager;
import sdkinternal.FeatureManager;
import transition.Transition;

public final class IapLoggingListener implements FeatureManager.FeatureListener, Transition.TransitionNotification {
    /**
     * Shifts indices 0 to 4 up by one, so 2 gives 3. Any other index, including negatives and 5,
     * gives 0.
     */
    public static int mapOrdinal(int index) {
        switch (index) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            default:
                return 0;
        }
    }

    @Override // transition.Transition.TransitionNotification
    public void notifyListener(Transition.TransitionListener listener, Transition transition, boolean isReverse) {
        // isReverse is ignored, so the listener gets onTransitionEnd in both directions.
        listener.onTransitionEnd(transition);
    }

    @Override // sdkinternal.FeatureManager.FeatureListener
    public void onStateChanged(boolean enabled) {
        if (enabled) {
            if (!ErrorHandler.isObjectCrashing(IapLoggingManager.class)) {
                try {
                    // The atomic flag is set before tracking starts, so it stays true even if
                    // startTracking throws.
                    IapLoggingManager.enabled.set(true);
                    IapLoggingManager.startTracking();
                } catch (Throwable e) {
                    ErrorHandler.handleThrowable(e, IapLoggingManager.class);
                }
            }
        }
    }
}
