/*
 * Starts one ad load for a placement on the ad view. It packs the placement, the expected format
 * and the showLoader flag into an AdSlotConfig, logs the call, and refuses to start while the
 * controller already counts a pending request. Otherwise it marks a request pending, calls G and
 * waits briefly on M, installs the loader view and sets the bridge state to loading. Under the
 * element provider's lock it then builds the HTTP request, records it in adCallInfo, enqueues it
 * with a deadline-aware callback and schedules a timeout task. Last, it may start a timer that
 * reruns the load periodically.
 */
package ad.widget;

import android.util.Pair;
import android.view.View;

import java.util.Date;
import java.util.Timer;

import adcall.AdCallInfo;
import app.ads2.AdFormat;
import app.ads2.AdPlacement;
import app.ads2.AdSlotConfig;
import errors.AdRequestException;
import http.HttpClient;
import http.HttpRequest;
import loader.AdElementProvider;
import loader.AdResponseCallback;
import loader.AdTimeoutTask;
import log.Logger;
import logging.SdkLogger;
import monitoring.RemoteLogger;
import net.HttpCall;
import tracking.TrackingContext;

import com.smartadserver.android.library.ui.b_2;
import com.smartadserver.android.library.ui.f_2;

import sas.sdk.SasLibrary;

public final class LoadAdTask implements Runnable {
    public final b_2 adView;
    public final AdPlacement adRequest;
    public final boolean showLoader;
    public final f_2 listener;

    public LoadAdTask(b_2 adContainer, AdPlacement ad, boolean showLoader, f_2 listener) {
        this.adView = adContainer;
        this.adRequest = ad;
        this.showLoader = showLoader;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.adView.getClass();

        String name = SasLibrary.getInstance().name;

        AdPlacement ad = this.adRequest;
        AdFormat expectedFormatType = this.adView.getExpectedFormatType();
        boolean showLoader = this.showLoader;
        AdSlotConfig slotConfig = new AdSlotConfig();
        slotConfig.name = name;
        slotConfig.placement = ad;
        slotConfig.format = expectedFormatType;
        // isActive carries showLoader unchanged and is later copied into adCallInfo.
        slotConfig.isActive = showLoader;

        b_2 adView = this.adView;
        f_2 callback = this.listener;
        adView.getClass();

        Logger logger = SdkLogger.getInstance();
        StringBuilder sb = new StringBuilder("loadAd: ");
        sb.append(ad.appId);
        sb.append(", \"");
        // The log shows placementId, or lastUpdated as a whole number when the id is null or
        // empty.
        if (ad.placementId != null && !ad.placementId.isEmpty()) {
            sb.append(ad.placementId);
        } else {
            sb.append((long) ad.lastUpdated);
        }
        sb.append("\", ");
        sb.append(ad.networkId);
        sb.append(", ");
        sb.append(ad.type);
        sb.append(", ");
        sb.append(ad.isValid);
        sb.append(", null, ");
        sb.append(callback);
        logger.debug("b", sb.toString());

        MraidController mraidController = adView.K;
        // A second load while one is pending is rejected: the callback, if any, gets an
        // AdRequestException and nothing else runs.
        if (mraidController.pendingRequestCount > 0) {
            if (callback != null) {
                callback.b(new AdRequestException(("An ad request is currently pending on this SASAdView")));
                return;
            }
            return;
        }
        // Set before any asynchronous work, so a load started meanwhile sees the pending request.
        mraidController.pendingRequestCount = 1;
        // M must be non-null here. wait needs its monitor and returns after at most 500 ms or an
        // earlier notify. An interrupt is only printed, and the load goes on.
        synchronized (adView.M) {
            adView.G((!showLoader));
            try {
                adView.M.wait(500);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
        View loaderView = adView.getLoaderView();
        adView.r = loaderView;
        // z runs only when getLoaderView returns a view; r is updated either way, including to
        // null.
        if (loaderView != null) {
            adView.z(loaderView);
        }
        if (SasLibrary.getInstance().getLoggingConfig().isEnabled()) {
            RemoteLogger remoteLogger = RemoteLogger.getInstance();
            remoteLogger.delegate.getClass();
            remoteLogger.delegate.getClass();
        }
        MraidController mraidController2 = adView.K;
        mraidController2.mraidBridge.setState("loading");
        AdElementProvider adElementProvider = mraidController2.adView.getAdElementProvider();
        MraidController.AdLoadTask loadTask = mraidController2.new AdLoadTask(callback);
        AdFormat expectedFormatType2 = mraidController2.adView.getExpectedFormatType();
        // Holding the provider's lock keeps currentCall, adCallInfo and the timeout scheduling of
        // one load together when loads run on several threads.
        synchronized (adElementProvider) {
            Pair requestPair = adElementProvider.requestBuilder.buildRequest(slotConfig);
            HttpRequest request = (HttpRequest) requestPair.first;

            SdkLogger.getInstance().log("Will load ad from URL: " + request.url.toUrlString(), Logger.Level.INFO);

            HttpClient httpClient = TrackingContext.getHttpClient();
            AdCallInfo adCallInfo = adElementProvider.adCallInfo;
            AdPlacement ad2 = slotConfig.placement;
            AdFormat format = slotConfig.format;

            StringBuilder sb2 = new StringBuilder();
            sb2.append(request.url.toUrlString());
            String string = sb2.toString();
            String requestContent = (String) requestPair.second;
            boolean active = slotConfig.isActive;

            adCallInfo.getClass();
            adCallInfo.date = new Date();
            adCallInfo.placement = ad2;
            adCallInfo.format = format;
            adCallInfo.url = string;
            adCallInfo.requestContent = requestContent;
            adCallInfo.isActive = active;

            // currentCall is replaced on each load, and it is the call handed to the timeout task.
            adElementProvider.currentCall = httpClient.newCall(request);

            // Deadline in milliseconds: with a requestTimeout of 10000 it lies 10 s after now.
            long currentTimeMillis = System.currentTimeMillis() + ((long) SasLibrary.getInstance().requestTimeout);

            AdCallInfo trackingEventManager = adElementProvider.adCallInfo;
            AdResponseCallback adLoadCallback = new AdResponseCallback(adElementProvider, loadTask, currentTimeMillis, trackingEventManager, expectedFormatType2);
            adElementProvider.currentCall.enqueue(adLoadCallback);

            long timeout = (long) SasLibrary.getInstance().requestTimeout;
            HttpCall taskManager = adElementProvider.currentCall;
            Timer timer = adElementProvider.timer;
            AdTimeoutTask timeoutTask = new AdTimeoutTask(adElementProvider, taskManager, timeout, loadTask, slotConfig);

            // The timeout task is scheduled for requestTimeout ms, however soon the response
            // arrives.
            timer.schedule(timeoutTask, timeout);

        }

        // Periodic reload when a refresh interval in seconds is set
        if (adView.v > 0 && adView.w == null) {
            adView.w = new Timer();
            // The first delay and the period are both v seconds in ms, e.g. v = 30 gives 30000.
            // The null check on w keeps a single timer, and every reload reuses this slotConfig
            // and callback.
            adView.w.scheduleAtFixedRate(new ReloadTask(adView, slotConfig, callback), (long) (adView.v * 1000), (long) (adView.v * 1000));
        }
    }
}
