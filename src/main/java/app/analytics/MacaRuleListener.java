/*
 * When its feature is enabled, loads MACA rules from the app settings for the current application
 * id. Matching is switched on only if rules are present. The class also forwards transition pauses
 * and offers a substring helper.
 */
package app.analytics;

import crashshield.ErrorHandler;
import integrity.MacaManager;
import sdkcore.AppContextHolder;
import sdkinternal.AppSettings;
import sdkinternal.FeatureManager;
import sdkinternal.SettingsManager;
import transition.Transition;

public final class MacaRuleListener implements FeatureManager.FeatureListener, Transition.TransitionNotification {
    // Drops the first start characters and the last endOffset characters
    public static String slice(String text, int endOffset, int start) {
        // For example, slice("abcdef", 2, 1) takes substring(1, 4) and returns "bcd". It throws if
        // start is greater than the length minus endOffset.
        return text.substring(start, text.length() - endOffset);
    }

    @Override // transition.Transition.TransitionNotification
    public void notifyListener(Transition.TransitionListener listener, Transition transition, boolean isReverse) {
        // onTransitionPause takes no argument, so neither the transition nor isReverse is passed
        // on.
        listener.onTransitionPause();
    }

    @Override // sdkinternal.FeatureManager.FeatureListener
    public void onStateChanged(boolean enabled) {
        if (enabled) {
            if (!ErrorHandler.isObjectCrashing(MacaManager.class)) {
                try {
                    MacaManager manager = MacaManager.INSTANCE;
                    // This inner guard keys on the instance, so a failure while reading settings
                    // is handled here and the enable check below still runs.
                    if (!ErrorHandler.isObjectCrashing(manager)) {
                        try {
                            AppSettings settings = SettingsManager.queryAppSettings(AppContextHolder.getApplicationId(), false);
                            // A null settings result leaves any earlier rules in place.
                            if (settings != null) {
                                MacaManager.rules = settings.macaRules;
                            }
                        } catch (Throwable e) {
                            ErrorHandler.handleThrowable(e, manager);
                        }
                    }
                    // Rules kept from an earlier call still switch matching on when this lookup
                    // fails or returns null.
                    if (MacaManager.rules != null) {
                        MacaManager.enabled = true;
                    }
                } catch (Throwable e) {
                    ErrorHandler.handleThrowable(e, MacaManager.class);
                }
            }
        }
    }
}
