/*
 * Callbacks for a media operation: start, progress value, error and success.
 */
package app.media;

public interface MediaCallback {
    void onStart();
    void onProgress(int progress);
    void onError();
    void onSuccess();
}
