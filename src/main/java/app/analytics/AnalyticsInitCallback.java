/*
 * Once settings initialization succeeds, registers one listener with FeatureManager for each
 * feature type, so each listener's onStateChanged can act on that feature's state.
 */
package app.analytics;

import sdkinternal.FeatureManager;
import sdkinternal.SettingsManager;

public final class AnalyticsInitCallback implements SettingsManager.OnInitializedListener {
    @Override // sdkinternal.SettingsManager.OnInitializedListener
    public final void onSuccess() {
        // Makes eight registrations, each pairing a listener class from this package with its
        // FeatureType. A new feature needs its own line here.
        FeatureManager.register(new AamFeatureListener(), FeatureManager.FeatureType.AAM);
        FeatureManager.register(new RestrictiveDataListener(), FeatureManager.FeatureType.RestrictiveDataFiltering);
        FeatureManager.register(new PrivacyProtectionListener(), FeatureManager.FeatureType.PrivacyProtection);
        FeatureManager.register(new EventDeactivationListener(), FeatureManager.FeatureType.EventDeactivation);
        FeatureManager.register(new IapLoggingListener(), FeatureManager.FeatureType.IapLogging);
        FeatureManager.register(new ProtectedModeListener(), FeatureManager.FeatureType.ProtectedMode);
        FeatureManager.register(new MacaRuleListener(), FeatureManager.FeatureType.MACARuleMatching);
        FeatureManager.register(new CloudBridgeListener(), FeatureManager.FeatureType.CloudBridge);
    }
}
