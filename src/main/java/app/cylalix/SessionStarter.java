/*
 * Builds one AdSession for a view and stores it in the manager's map. It runs inline on the main
 * thread, or on the tracking handler while createSession waits on this object. If construction
 * throws IllegalArgumentException, the error is logged and reported to the callback along with a
 * randomly chosen verification entry. The final notify wakes the waiting caller.
 */
package app.cylalix;

import app.logging.AppLog;
import app.sas.logging.AdEventLogger;
import app.sas.verification.VerificationEntry;

import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;

/**
 * Simple object to start an ad session in a Runnable
 */
public final class SessionStarter implements Runnable
{
    public final OmAdSessionManager manager;
    public final ArrayList<VerificationEntry> adList;
    public final View adView;
    public final boolean hasVideo;
    public final boolean isLoaded;
    public final AdEventLogger callback;

    public SessionStarter(final OmAdSessionManager manager,
                          final ArrayList<VerificationEntry> adList,
                          final View adView,
                          final boolean hasVideo,
                          final boolean isLoaded,
                          AdEventLogger callback)
    {
        super();
        this.manager = manager;
        this.adList = adList;
        this.adView = adView;
        this.hasVideo = hasVideo;
        this.isLoaded = isLoaded;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        // Pick a random verification to report
        VerificationEntry check = null;
        if (adList != null && adList.size() > 0) {
            // Picks an index from 0 to size - 1; for example, size 3 and random 0.7 give index 2.
            // Only that entry's vendor key and first resource URL are reported.
            final int rnd = (int) (Math.random() * adList.size());
            check = adList.get(rnd);
        }
        try {
            // Reads the manager's partner at run time. The map entry is written only if
            // construction succeeds.
            OmAdSessionManager.AdSession adSession = manager.new AdSession(manager.partner, adView, adList, hasVideo, isLoaded);
            manager.sessions.put(adView, adSession);
            AppLog.get().log("c", "Start session for Open Measurement SDK");
            // Callback
            if (check != null)
                callback.logStart(check.vendorKey, check.resources.get(0).url);
        } catch (final IllegalArgumentException e) {
            AppLog.get().log("c", "Can not start session for Open Measurement SDK : " + e.getMessage());
            // Callback
            int sessionType = (adView instanceof WebView) ? 2 : 1;
            if (check != null) {
                callback.logError(e, check.vendorKey, check.resources.get(0).url, sessionType);
            } else {
                callback.logError(e, null, null, sessionType);
            }
        }
        // Notifies under this object's lock, which createSession also holds before it waits. When
        // run inline, nobody is waiting.
        synchronized (this) {
            notify();
        }
    }
}
