/*
 * Runs a privacy protection task through EventProcessor.runInBackground when its feature is
 * enabled. As a component factory it builds a user-agent publisher from every unqualified
 * LibraryVersion in the container and the global version registrar. Two static helpers serve
 * composition and value formatting.
 */
package app.analytics;

import compose.Composer;
import compose.ViewState;
import composables.ComposableLambda;
import components.ComponentContainer;
import components.ComponentFactory;
import components.Qualified;
import crashshield.ErrorHandler;
import graphics.PackedColor;
import platforminfo.DefaultUserAgentPublisher;
import platforminfo.GlobalLibraryVersionRegistrar;
import platforminfo.LibraryVersion;
import privacy.PrivacyProtectionManager;
import privacy.PrivacyProtectionTask;
import sdkinternal.EventProcessor;
import sdkinternal.FeatureManager;

import java.util.Set;

public final class PrivacyProtectionListener implements FeatureManager.FeatureListener, ComponentFactory {
    public static void invokeContent(int changed, ComposableLambda content, ViewState state, Composer composer, int group) {
        // The content runs with the changed mask first, and its group is closed with endGroup only
        // after that.
        content.invoke(state, composer, changed);
        composer.endGroup(group);
    }

    public static void appendFormatted(long value, String suffix, StringBuilder builder) {
        // The suffix is appended directly after the formatted value, with no separator.
        builder.append((Object) PackedColor.format(value));
        builder.append(suffix);
    }

    @Override // sdkinternal.FeatureManager.FeatureListener
    public void onStateChanged(boolean enabled) {
        if (enabled) {
            if (!ErrorHandler.isObjectCrashing(PrivacyProtectionManager.class)) {
                try {
                    // Errors thrown while handing off the task go to the handler for
                    // PrivacyProtectionManager.
                    EventProcessor.runInBackground(new PrivacyProtectionTask());
                } catch (Throwable e) {
                    ErrorHandler.handleThrowable(e, PrivacyProtectionManager.class);
                }
            }
        }
    }

    @Override // components.ComponentFactory
    public Object create(ComponentContainer container) {
        // Asks the container for all LibraryVersion components that were registered without a
        // qualifier.
        Set<LibraryVersion> libraryVersions = container.setOf(Qualified.unqualified(LibraryVersion.class));
        return new DefaultUserAgentPublisher(libraryVersions, GlobalLibraryVersionRegistrar.getInstance());
    }
}
