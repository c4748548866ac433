/*
 * Sends pixel URLs through a shared HttpClient and keeps those allowed to retry in an in-memory
 * queue. getInstance builds one process-wide manager and attaches it to the application context,
 * which registers a connectivity broadcast receiver. sendUrl sends at once when online, first
 * draining the queue, or queues the pixel when offline. Failed asynchronous calls re-queue
 * retryable pixels, and retryPending, run on each connectivity broadcast and before each online
 * send, resends queued entries until the network drops or the queue empties. Retryable entries
 * expire a day after creation.
 */
package app.pixel;

import http.HttpCall;
import http.HttpCallback;
import http.HttpClient;
import http.HttpRequest;
import http.HttpResponse;

import logging.Logger;

import tracking.TrackingContext;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.Serializable;
import java.net.UnknownServiceException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class PixelManager {

    /**
     * Set by getInstance under the class lock; stays null until a non-null context is first
     * passed.
     */
    public static PixelManager instance;
    /**
     * A queued pixel; expiresAt is an absolute time in epoch milliseconds, or -1 when retries are
     * not allowed.
     */
    public static final class PendingPixel implements Serializable {
        public String url;
        public long expiresAt;
    }
    /**
     * Set to one day by getInstance, so a retryable pixel created at time T is skipped once it is
     * sent at or after T plus 86,400,000 ms.
     */
    public long retryWindowMillis;
    public HttpClient httpClient;
    public Context context;
    public BroadcastReceiver connectivityReceiver;
    /**
     * Guarded by this manager's monitor; entries are taken from the front, so older pixels are
     * resent first.
     */
    public ArrayList<PendingPixel> pendingRequests;

    /**
     * Returns the PixelManager singleton.
     */
    @NonNull
    public static synchronized PixelManager getInstance(Context context) {
        // A null context never creates or reattaches; it just returns the existing instance or
        // throws.
        if (context != null) {
            if (instance == null) {
                HttpClient httpClient = TrackingContext.getHttpClient();
                PixelManager pixelManager = new PixelManager();
                pixelManager.retryWindowMillis = TimeUnit.DAYS.toMillis(1L);
                pixelManager.httpClient = httpClient;
                pixelManager.pendingRequests = new ArrayList<>();
                pixelManager.attach(context);
                instance = pixelManager;
            } else if (instance.context == null) {
                instance.attach(context);
            }
        }

        if (instance == null) {
            throw new IllegalStateException("Pixel manager is null and was not properly initialized");
        }

        return instance;
    }

    /**
     * Moves the receiver to the new application context by unregistering it from the old one
     * before registering it on the new one.
     */
    public final synchronized void attach(Context context) {
        Context newContext = context.getApplicationContext();
        // Comparing application contexts makes repeated calls with different activities of the
        // same app a no-op.
        if (newContext == this.context) {
            return; // Nothing to do
        }
        if (this.context != null) {
            try {
                if (connectivityReceiver != null) {
                    this.context.unregisterReceiver(connectivityReceiver);
                    Logger.getInstance().log("b", "UN-REGISTER for context " + this.context);
                }
            } catch (IllegalArgumentException e) {
                // The receiver was not registered
            }
        }
        this.context = context.getApplicationContext();
        if (connectivityReceiver == null) {
            // Created once and reused across contexts; any connectivity broadcast it receives
            // triggers retryPending.
            connectivityReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    retryPending();
                }
            };
        }
        if (this.context != null) {
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            this.context.registerReceiver(connectivityReceiver, intentFilter);
            Logger.getInstance().log("b", "attach to context " + this.context);
        }
    }

    public final synchronized void sendUrl(String url, boolean allowRetry) {
        if (url == null) {
            return;
        }

        // "[" and "]" must be URL-encoded
        url = url.replace("[", "%5B");
        url = url.replace("]", "%5D");

        // Without an attached context the pixel is dropped, not queued, since connectivity cannot
        // be checked.
        if (context == null) {
            return;
        }

        // For example at 1,000 ms with retry allowed, expiresAt becomes 86,401,000; without retry
        // it is -1, which sendRequest treats as never expiring.
        long expiresAt = allowRetry ? System.currentTimeMillis() + retryWindowMillis : -1;

        PendingPixel pendingRequest = new PendingPixel();
        pendingRequest.url = url;
        pendingRequest.expiresAt = expiresAt;

        // Queued pixels are drained before the new one so they go out first.
        if (NetworkState.isConnected(context)) {
            retryPending();
            sendRequest(pendingRequest);
        } else if (allowRetry) {
            synchronized (this) {
                pendingRequests.add(pendingRequest);
            }
        }
    }

    /**
     * Not synchronized: it only reads the request and enqueues the call, and the callback takes
     * the lock itself before touching the queue.
     */
    public final void sendRequest(final PendingPixel request) {
        final long expiresAt = request.expiresAt;
        final String url = request.url;
        // An expired retryable pixel is discarded silently; -1 skips this check.
        if (expiresAt != -1 && expiresAt <= System.currentTimeMillis()) {
            return;
        }

        try {
            HttpRequest.Builder builder = new HttpRequest.Builder();
            builder.url(url);
            HttpRequest httpRequest = builder.build();
            httpClient.newCall(httpRequest).enqueue(new HttpCallback() {
                @Override
                public void onFailure(@NonNull HttpCall call, @NonNull IOException e) {
                    // Only pixels with a real expiry are re-queued; -1 makes any failure final.
                    if (expiresAt > 0) {
                        // An UnknownServiceException whose message starts with cleartext is
                        // treated as final and not re-queued.
                        if (e instanceof UnknownServiceException
                               && e.getMessage() != null
                               && e.getMessage().toLowerCase().startsWith("cleartext")) {
                            Logger.getInstance().log("b", "Pixel call fail. Retry not allowed:" + url);
                            return;
                        }

                        Logger.getInstance().log("b", "Pixel call fail. Will retry to call url later :" + url);
                        // Re-queued without a new send; it goes out on the next connectivity
                        // broadcast or online sendUrl, unless it has expired by then.
                        synchronized (PixelManager.this) {
                            pendingRequests.add(request);
                        }
                    } else {
                        Logger.getInstance().log("b", "Pixel call fail. Retry not allowed:" + url);
                    }
                }

                @Override
                public void onResponse(@NonNull HttpCall call, @NonNull HttpResponse response) {
                    if (response.isSuccessful()) {
                        Logger.getInstance().log("b", "Successfully called URL: " + url);
                    } else if (response.code == 404) {
                        Logger.getInstance().log("b", "Dropped URL because of 404 error: " + url);
                    } else {
                        onFailure(call, new IOException());
                    }

                    try {
                        // The response is closed after every outcome, including the failure path
                        // above.
                        response.close();
                    } catch (Exception e) {
                        // ignore exceptions on close
                    }
                }
            });
        } catch (IllegalArgumentException iae) {
            // A URL the request builder rejects is logged and dropped without queuing.
            Logger.getInstance().log("b", "Illegal pixel url:" + url);
        }
    }

    /**
     * Holds this manager's lock for the whole drain; the inner synchronized block re-enters the
     * same monitor.
     */
    public final void retryPending() {
        synchronized (this) {
            if (context == null) {
                return;
            }

            try {
                // Sends queued pixels until offline or the queue is empty
                while (NetworkState.isConnected(context)) {
                    PendingPixel r;
                    synchronized (this) {
                        r = pendingRequests.remove(0);
                    }
                    sendRequest(r);
                }
            } catch (IndexOutOfBoundsException e) {}
        }
    }
}
