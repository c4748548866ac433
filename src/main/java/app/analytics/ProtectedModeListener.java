/*
 * Turns on protected mode when its feature is enabled. It sets the manager's flag and then
 * initializes the manager behind the crash-shield guard. It also forwards transition cancels and
 * offers a string concatenation helper.
 */
package app.analytics;

import crashshield.ErrorHandler;
import integrity.ProtectedModeManager;
import sdkinternal.FeatureManager;
import transition.Transition;

public final class ProtectedModeListener implements FeatureManager.FeatureListener, Transition.TransitionNotification {
    public static String concat(String first, String second) {
        // This is Java string concatenation, so a null argument becomes "null"; for example,
        // concat(null, "x") gives "nullx".
        return first + second;
    }

    @Override // transition.Transition.TransitionNotification
    public void notifyListener(Transition.TransitionListener listener, Transition transition, boolean isReverse) {
        // isReverse is ignored, so the listener gets onTransitionCancel in both directions.
        listener.onTransitionCancel(transition);
    }

    @Override // sdkinternal.FeatureManager.FeatureListener
    public void onStateChanged(boolean enabled) {
        if (enabled) {
            if (!ErrorHandler.isObjectCrashing(ProtectedModeManager.class)) {
                try {
                    ProtectedModeManager.enabled = true;
                    ProtectedModeManager.INSTANCE.initialize();
                } catch (Throwable e) {
                    ErrorHandler.handleThrowable(e, ProtectedModeManager.class);
                }
            }
        }
    }
}
