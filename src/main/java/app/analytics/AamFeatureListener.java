/*
 * Reacts to the AAM feature being switched on by running an AamReportTask on the shared executor,
 * behind the crash-shield check for AamReporter. It also acts as a component factory that
 * delegates to AbtRegistrar, and it offers a hash-combining helper.
 */
package app.analytics;

import aam.AamReportTask;
import aam.AamReporter;
import com.google.firebase.abt.component.AbtRegistrar;
import components.ComponentContainer;
import components.ComponentFactory;
import crashshield.ErrorHandler;
import sdkcore.AppContextHolder;
import sdkinternal.FeatureManager;

public final class AamFeatureListener implements FeatureManager.FeatureListener, ComponentFactory {
    /**
     * Folds a long into a running hash. For example, value 5, hash 0 and multiplier 31 give (5 +
     * 0) * 31 = 155, because Long.hashCode(5) is 5.
     */
    public static int hashStep(long value, int hash, int multiplier) {
        return (Long.hashCode(value) + hash) * multiplier;
    }

    @Override // sdkinternal.FeatureManager.FeatureListener
    public void onStateChanged(boolean enabled) {
        // Only the enabled state does any work; turning the feature off undoes nothing here.
        if (enabled) {
            if (!ErrorHandler.isObjectCrashing(AamReporter.class)) {
                try {
                    try {
                        AppContextHolder.getExecutor().execute(new AamReportTask());
                    } catch (Exception e) {
                        // A report that cannot be scheduled is skipped
                    }
                } catch (Throwable e) {
                    // Throwables that get past the inner Exception catch go to the crash-shield
                    // handler for AamReporter.
                    ErrorHandler.handleThrowable(e, AamReporter.class);
                }
            }
        }
    }

    @Override // components.ComponentFactory
    public Object create(ComponentContainer container) {
        return AbtRegistrar.lambda$getComponents$0(container);
    }
}
