/*
 * Lazily creates one shared SdkHolder on the first getInstance call; the method lock keeps
 * concurrent first calls from creating two.
 */
package sas.sdk;

import androidx.annotation.NonNull;

/**
 * Singleton instance
 */
public final class SdkHolder {

    public static SdkHolder instance;

    @NonNull
    public static synchronized SdkHolder getInstance() {
        if (instance == null) {
            instance = new SdkHolder();
        }

        return instance;
    }
}
