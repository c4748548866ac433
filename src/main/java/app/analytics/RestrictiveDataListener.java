/*
 * Switches on restrictive data filtering when its feature is enabled. The manager's flag is set,
 * then initialize runs, and errors go to the crash-shield handler.
 */
package app.analytics;

import crashshield.ErrorHandler;
import nodes.NodeCallback;
import restrictive.RestrictiveDataManager;
import sdkinternal.FeatureManager;

public final class RestrictiveDataListener implements FeatureManager.FeatureListener, NodeCallback {
    @Override // sdkinternal.FeatureManager.FeatureListener
    public void onStateChanged(boolean enabled) {
        if (enabled) {
            if (!ErrorHandler.isObjectCrashing(RestrictiveDataManager.class)) {
                try {
                    // The flag is set before initialize, so it stays true even if initialize
                    // throws.
                    RestrictiveDataManager.enabled = true;
                    RestrictiveDataManager.INSTANCE.initialize();
                } catch (Throwable e) {
                    ErrorHandler.handleThrowable(e, RestrictiveDataManager.class);
                }
            }
        }
    }
}
