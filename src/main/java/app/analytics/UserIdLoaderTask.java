/*
 * Runnable that calls UserIdStore.loadUserId.
 */
package app.analytics;

public final class UserIdLoaderTask implements Runnable {
    @Override
    public final void run() {
        UserIdStore.loadUserId();
    }
}
