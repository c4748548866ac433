/*
 * Loads a user id once from default shared preferences into static fields, with a write lock
 * around the load.
 */
package app.analytics;

import android.content.Context;
import android.preference.PreferenceManager;

import sdkcore.AppContextHolder;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.jetbrains.annotations.NotNull;

public final class UserIdStore {

    public static String userId;
    public static volatile boolean isLoaded;
    @NotNull
    public static final UserIdStore INSTANCE = new UserIdStore();
    public static final String TAG = UserIdStore.class.getSimpleName();
    @NotNull
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public static void loadUserId() {
        // Double-checked load. The volatile flag skips the lock once the id is loaded, and the
        // second check inside the lock stops a thread that was waiting from reading the
        // preferences again.
        if (isLoaded) {
            return;
        }
        lock.writeLock().lock();
        try {
            if (isLoaded) {
                return;
            }
            Context applicationContext = AppContextHolder.getApplicationContext();
            // A missing key leaves userId null but still marks the store as loaded, so the id is
            // not read again.
            userId = PreferenceManager.getDefaultSharedPreferences(applicationContext).getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null);
            isLoaded = true;
        } finally {
            lock.writeLock().unlock();
        }
    }

}
