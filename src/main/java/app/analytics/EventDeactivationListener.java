/*
 * Turns on event deactivation when its feature is enabled. It sets the manager's flag and then
 * initializes the manager, with errors going to the crash-shield handler. As a transition notifier
 * it forwards a start event.
 */
package app.analytics;

import crashshield.ErrorHandler;
import deactivation.EventDeactivationManager;
import sdkinternal.FeatureManager;
import transition.Transition;

public final class EventDeactivationListener implements FeatureManager.FeatureListener, Transition.TransitionNotification {
    @Override // transition.Transition.TransitionNotification
    public void notifyListener(Transition.TransitionListener listener, Transition transition, boolean isReverse) {
        // isReverse is ignored, so the listener gets onTransitionStart in both directions.
        listener.onTransitionStart(transition);
    }

    @Override // sdkinternal.FeatureManager.FeatureListener
    public void onStateChanged(boolean enabled) {
        if (enabled) {
            if (!ErrorHandler.isObjectCrashing(EventDeactivationManager.class)) {
                try {
                    EventDeactivationManager.enabled = true;
                    EventDeactivationManager.INSTANCE.initialize();
                } catch (Throwable e) {
                    ErrorHandler.handleThrowable(e, EventDeactivationManager.class);
                }
            }
        }
    }
}
