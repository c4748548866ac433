/*
 * Collects the distinct application ids in the pending event queue and asks SettingsManager to
 * query settings for each one, passing true as the second argument.
 */
package app.analytics;

import crashshield.ErrorHandler;
import sdkinternal.SettingsManager;

import java.util.HashSet;
import java.util.Set;

public final class CachedRulesLoader implements Runnable {
    @Override
    public final void run() {
        HashSet<String> applicationIds = new HashSet<>();
        Set<AppIdPair> keys = null;
        // If AppEventQueue is flagged as crashing, or reading its keys throws, keys stays null and
        // the task returns without any query.
        if (!ErrorHandler.isObjectCrashing(AppEventQueue.class)) {
            try {
                keys = AppEventQueue.eventCollection.keySet();
            } catch (Throwable e) {
                ErrorHandler.handleThrowable(e, AppEventQueue.class);
            }
        }
        if (keys == null) {
            return;
        }
        for (AppIdPair pair : keys) {
            applicationIds.add(pair.applicationId);
        }
        // The HashSet removes duplicates, so two keys that share an application id lead to a
        // single query.
        for (String applicationId : applicationIds) {
            SettingsManager.queryAppSettings(applicationId, true);
        }
    }
}
