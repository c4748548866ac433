/*
 * Persists the queued events to EventStore, then replaces the queue's collection with an empty
 * one.
 */
package app.analytics;

import crashshield.ErrorHandler;

public final class SessionRefreshTask implements Runnable {
    @Override
    public final void run() {
        if (!ErrorHandler.isObjectCrashing(AppEventQueue.class)) {
            try {
                EventStore.persistEvents(AppEventQueue.eventCollection);
                // The collection is replaced only after persisting succeeds; if persistEvents
                // throws, the old collection stays.
                AppEventQueue.eventCollection = new EventCollection();
            } catch (Throwable e) {
                ErrorHandler.handleThrowable(e, AppEventQueue.class);
            }
        }
    }
}
