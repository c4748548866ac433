/*
 * Runs a script in a WebView and hands its numeric result, read as seconds, to a
 * VideoDurationRequest as milliseconds. The callback writes the first slot of the request's array
 * while holding the request's monitor and then calls notify on it, so a thread waiting on that
 * monitor wakes once the value is set.
 */
package sas.sdk;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.smartadserver.android.library.ui.VideoDurationRequest;

/**
 * Runnable class used to get video duration in a WebView javascript context.
 */
public final class JsDurationTask implements Runnable {

    public final WebView webView;
    public final String script;
    public final VideoDurationRequest waiter;

    public JsDurationTask(WebView webView, String script, VideoDurationRequest waiter) {
        this.webView = webView;
        this.script = script;
        this.waiter = waiter;
    }

    @Override
    public final void run() {
        ValueCallback<String> callback = new ValueCallback<String>() {
            @Override
            public final void onReceiveValue(String value) {
                // With no request there is nothing to fill or notify, so the result is dropped.
                if (waiter != null) {
                    synchronized (waiter) {
                        double durationInSeconds;
                        try {
                            durationInSeconds = Double.parseDouble(value);
                            // For example, a result of 12.5 becomes 12500; the cast truncates any
                            // fraction of a millisecond.
                            waiter.val$a[0] = (long) (durationInSeconds * 1000.0);
                        } catch (NumberFormatException e) {
                            // A result that does not parse as a number is stored as -1, marking
                            // that no duration is known.
                            waiter.val$a[0] = -1L;
                        }
                        waiter.notify();
                    }
                }

            }
        };
        // WebView methods must run on the thread that owns the view, so this Runnable has to be
        // run there; the result arrives later through the callback.
        webView.evaluateJavascript(script, callback);
    }

}
