/*
 * Creates, tracks and tears down Open Measurement sessions, one per ad view, and relays ad and
 * video events to them. attach must run first: it sets up the beacon sender and posts
 * initialization to the tracking handler. createSession builds an AdSession through a
 * SessionStarter, inline on the main thread or posted to the tracking handler while the caller
 * blocks. The result is stored in the shared sessions map keyed by view. Each AdSession
 * constructor collects verification scripts, builds a context and configuration, creates the event
 * emitters, registers the view and starts the session. Event and finish calls post their work to
 * the tracking handler, so it runs in call order after setup.
 */
package app.cylalix;

import app.logging.AppLog;
import app.cylalix.activation.OmActivation;
import app.cylalix.devicesettings.SettingsObserver;
import app.cylalix.internal.ForegroundWatcher;
import app.cylalix.internal.JsBridge;
import app.cylalix.internal.LifecycleCallbacks;
import app.cylalix.internal.SessionTracker;
import app.cylalix.internal.TrackingManager;
import app.cylalix.json.JsonUtils;
import app.cylalix.media.InteractionType;
import app.cylalix.media.MediaEvents;
import app.cylalix.media.PlayerState;
import app.cylalix.media.VastProperties;
import app.cylalix.publisher.SessionInternals;
import app.cylalix.session.ActiveSession;
import app.cylalix.session.AdEvents;
import app.cylalix.session.AdSessionConfiguration;
import app.cylalix.session.AdSessionContext;
import app.cylalix.session.ContextType;
import app.cylalix.session.CreativeType;
import app.cylalix.session.ImpressionType;
import app.cylalix.session.Owner;
import app.cylalix.session.VerificationScriptResource;
import app.cylalix.walker.TimerQueue;
import app.cylalix.weakref.ViewReference;
import app.pixel.PixelManager;
import app.referrer.DelayedClear;
import app.referrer.PaperType;
import app.referrer.Preconditions;
import app.sas.logging.AdEventLogger;
import app.sas.verification.VerificationEntry;
import app.sas.verification.VerificationEvent;
import app.sas.verification.VerificationResource;
import app.tracking.ReasonCode;
import app.tracking.TrackingContext;
import app.tracking.UrlDownloader;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.garrino.education.community.EducationApplication;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * AdSession is an inner class, so every session reads and writes this manager's sessions map and
 * mediaSettings directly.
 */
public class OmAdSessionManager extends LoadingViewModel {

    /**
     * Open Measurement SDK partner
     */
    public PaperType partner = null;

    /**
     * Whether Open Measurement SDK sessions can be created
     */
    public boolean enabled = false;

    /**
     * Current ad sessions, by ad view
     */
    @NonNull
    public final HashMap<View, AdSession> sessions = new HashMap<>();

    @Override
    public final SessionHandle getSession(@NonNull final View view)
    {
        // Keyed by the view object itself. Returns null for a view that never got a session, whose
        // construction failed, or whose session was removed by finishSession.
        return sessions.get(view);
    }

    /**
     * Pixel manager
     *
     * <p>Used to send the beacons of verifications that could not be executed.</p>
     */
    public PixelManager mediaSettings;

    /**
     * Open Measurement SDK script content
     */
    public static String cylaLixScript;

    @Override
    public final void attach(@NonNull final EducationApplication application)
    {
        // Initialize settings
        mediaSettings = PixelManager.getInstance(application);
        // Initialization is only posted, so it completes on the tracking handler some time after
        // this returns; mediaSettings is already usable when it does.
        TrackingContext.getHandler().post(new OmInitTask(this, application));
    }

    /**
     * Inject the Open Measurement SDK hosted JavaScript into a website's HTML content,
     * unless it is already referenced.
     *
     * @param html The HTML code into which the script tag will be inserted
     * @return The full HTML code including a script linking to Open Measurement SDK
     */
    @Override
    @NonNull
    public final String injectCylaLixScript(@NonNull final String html)
    {
        // The tag goes in only before the literal lowercase "</head>", and String.replace puts one
        // before every occurrence. HTML without that tag comes back unchanged. Example:
        // "<head></head>" becomes "<head><script src=\"...\"></script></head>".
        final String url = "https://apps.sascdn.com/sdk/cylalix/1.4.2/cylalix-v1.min.js";
        String newHtml = html;
        if (!html.contains(url)) {
            newHtml = html.replace("</head>",
                    "<script src=\"" + url + "\"></script></head>");
        }
        return newHtml;
    }

    /**
     * Load Open Measurement SDK script
     *
     * <p>The script is downloaded once and kept in a static copy. On the main thread the
     * download runs in a background thread, so the content may still be null.</p>
     *
     * @return Script content
     */
    public static synchronized String loadCylaLixScript()
    {
        // Null means the script has not arrived yet or the download left it null, so a later call
        // tries again.
        if (cylaLixScript == null) {
            final Runnable runnable = new Runnable()
            {
                @Override
                public void run()
                {
                    try {
                        final URL url = new URL("https://apps.sascdn.com/sdk/cylalix/1.4.2/cylalix-v1.min.js");
                        // The download runs before this lock is taken. When the runnable runs
                        // inline it is already inside the static synchronized method, and the
                        // class lock is simply re-entered.
                        synchronized (OmAdSessionManager.class) {
                            cylaLixScript = UrlDownloader.download(url, null);
                        }
                    } catch (final MalformedURLException e) {
                        // Impossible
                    }
                }
            };
            // Network access stays off the main thread. There a new thread downloads and this call
            // returns the current value at once, possibly null. On any other thread the download
            // runs inline and its result is returned. Repeated main-thread calls made while the
            // script is still null each start another download thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(runnable).start();
            } else {
                runnable.run();
            }
        }
        return cylaLixScript;
    }

    @Override
    public final SessionHandle createSession(@NonNull final View view, final ArrayList verifications, final boolean video, final boolean loaded, AdEventLogger callback)
    {
        // When disabled, no session is built and callers get null.
        if (!enabled)
            return null;
        // Starts the download early, because a native, non-WebView session needs non-null script
        // content and its constructor fails the null check without it.
        loadCylaLixScript();
        // An existing session for the same view is returned as is, so repeated calls for one view
        // never build a second session.
        SessionHandle handle = getSession(view);
        if (handle == null) {
            SessionStarter starter = new SessionStarter(this, verifications, view, video, loaded, callback);
            // Inline on the main thread. Otherwise the starter is posted and this thread blocks
            // until the starter's final notify.
            if (Looper.myLooper() == Looper.getMainLooper())
                starter.run();
            else {
                // The starter's lock is taken before posting, so its synchronized notify cannot
                // happen before wait() releases the lock. If the post came first, the notify could
                // fire early and the caller would wait indefinitely.
                synchronized (starter) {
                    TrackingContext.getHandler().post(starter);
                    try {
                        starter.wait();
                    } catch (final InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Read again from the map because the starter stores the session there. If
            // construction threw IllegalArgumentException nothing was stored, and this returns
            // null.
            handle = getSession(view);
        }
        return handle;
    }

    /**
     * Open Measurement SDK ad session bound to an ad view.
     *
     * <p>{@link #adSession} : the measured session.</p>
     *
     * <p>{@link #adEvents} : for "loaded" and "impression" events.</p>
     *
     * <p>{@link #mediaEvents} : for video events, only for video creatives.</p>
     */
    public final class AdSession implements SessionHandle {

        /**
         * Open Measurement SDK ad session
         */
        public ActiveSession adSession;

        /**
         * Open Measurement SDK media events dispatcher
         *
         * <p>Sends video events ("start", "pause", "resume", etc) for {@link #adSession}</p>
         */
        public MediaEvents mediaEvents;

        /**
         * Open Measurement SDK ad event dispatcher
         *
         * <p>Sends ad events for {@link #adSession}</p>
         */
        public final AdEvents adEvents;

        /**
         * Open Measurement SDK verification script resources
         */
        public final ArrayList<VerificationScriptResource> verificationScripts = new ArrayList<>();

        /**
         * HTML context wrapping the WebView when adView is a WebView; otherwise a native context
         * carrying the script content and verificationScripts.
         */
        @NonNull
        public final AdSessionContext context;
        /**
         * The map key for this session; finishSession removes the entry by it.
         */
        public final View adView;

        /**
         * Does the whole setup in one pass and ends by starting the session. Any exception aborts
         * before the caller stores the session. Verification scripts must be collected first,
         * because the native context takes that list.
         */
        public AdSession(@NonNull final PaperType partner_,
                         @NonNull final View adView_,
                         final ArrayList<VerificationEntry> verifications,
                         final boolean video,
                         final boolean loaded)
        {
            super();
            adView = adView_;
            // Each entry adds its JavaScript resources as script resources. An entry where no
            // JavaScript resource could be used but some other resource exists sends its
            // not-executed beacons instead.
            if (verifications != null && verifications.size() > 0) {
                // Add open Measurement SDK verification strings
                for (final VerificationEntry callback : verifications) {
                    final String parameters = callback.parameters;
                    boolean added = false;
                    boolean hasOtherResource = false;
                    for (final VerificationResource resource : callback.resources) {
                        if (resource.type == VerificationResource.Type.JAVASCRIPT) {
                            final String vendorKey = callback.vendorKey;
                            final String js = resource.url;
                            try {
                                VerificationScriptResource script;
                                // Vendor key and parameters are attached only when both are
                                // non-empty; otherwise the script is registered by URL alone.
                                // Example: vendorKey "v" with empty parameters gives a resource
                                // with null vendor and null parameters.
                                if (vendorKey != null && vendorKey.length() != 0
                                        && parameters != null && parameters.length() != 0)
                                {
                                    final URL url = new URL(js);
                                    if (TextUtils.isEmpty(vendorKey)) {
                                        throw new IllegalArgumentException("VendorKey is null or empty");
                                    }
                                    if (TextUtils.isEmpty(parameters)) {
                                        throw new IllegalArgumentException("VerificationParameters is null or empty");
                                    }
                                    script = new VerificationScriptResource(vendorKey, url, parameters);
                                } else {
                                    final URL url = new URL(js);
                                    script = new VerificationScriptResource(null, url, null);
                                }
                                // A malformed URL throws before this add, so that resource is
                                // skipped and added stays unchanged.
                                verificationScripts.add(script);
                                added = true;
                            } catch (final MalformedURLException e) {
                                // Invalid script URL: skip this resource
                            }
                            // Skips the flag below, so only non-JavaScript resources set
                            // hasOtherResource.
                            continue;
                        }
                        hasOtherResource = true;
                    }
                    // Example: one JavaScript resource with a bad URL plus one non-JavaScript
                    // resource gives added false and hasOtherResource true, so beacons are sent. A
                    // lone bad JavaScript resource sends nothing.
                    if (!added && hasOtherResource) {
                        // The verification has not been executed because no JavaScript resource could be used
                        for (final VerificationEvent event : callback.events) {
                            // mediaSettings belongs to the manager and is set in attach; until
                            // then no beacon is sent.
                            if (mediaSettings != null) {
                                final String name = event.name;
                                final List<ReasonCode> reasonCodes = ReasonCode.ALL;
                                if (name.equals("verificationNotExecuted")) {
                                    // Send fake beacon
                                    final String fakeUrl = event.value.replace("%5BREASON%5D", "2");
                                    mediaSettings.sendUrl(fakeUrl, true);
                                }
                            }
                        }
                    }
                }
            }
            // Session configuration values
            final ImpressionType impressionType = loaded ? ImpressionType.LOADED : ImpressionType.BEGIN_TO_RENDER;
            // With loaded, the impression is LOADED and owned by JavaScript; otherwise it is
            // BEGIN_TO_RENDER and owned natively. Video events are owned natively only when video
            // is true.
            final Owner impressionOwner = loaded ? Owner.JAVASCRIPT : Owner.NATIVE;
            final Owner videoEventsOwner = video ? Owner.NATIVE : Owner.NONE;
            // Create Open Measurement SDK SessionContext
            CreativeType creativeType;
            // WebView ads get an HTML context, which does not receive the verificationScripts
            // gathered above; every other view gets a native context with them.
            if (adView_ instanceof WebView) {
                creativeType = CreativeType.HTML_DISPLAY;
                final WebView webView = (WebView) adView_;
                Preconditions.checkNotNull(partner_, "Partner is null");
                Preconditions.checkNotNull(webView, "WebView is null");
                context = new AdSessionContext(partner_, webView, null, null, ContextType.HTML);
            } else {
                creativeType = video ? CreativeType.VIDEO : CreativeType.NATIVE_DISPLAY;
                // On the main thread this can still be null before the background download
                // finishes. The null check two lines below then fails and construction stops.
                final String script = loadCylaLixScript();
                final ArrayList<VerificationScriptResource> resources = verificationScripts;
                Preconditions.checkNotNull(partner_, "Partner is null");
                Preconditions.checkNotNull(script, "OM SDK JS script content is null");
                Preconditions.checkNotNull(resources, "VerificationScriptResources is null");
                context = new AdSessionContext(partner_, null, script, resources, ContextType.NATIVE);
            }

            // Validate and create the session configuration
            if (impressionOwner == Owner.NONE) {
                // The choices above give owner JAVASCRIPT or NATIVE, impression LOADED or
                // BEGIN_TO_RENDER, and creative HTML_DISPLAY, VIDEO or NATIVE_DISPLAY, so all
                // three checks pass. They throw only if those choices change.
                throw new IllegalArgumentException("Impression owner is none");
            }
            if (creativeType == CreativeType.DEFINED_BY_JAVASCRIPT && impressionOwner == Owner.NATIVE) {
                throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
            }
            if (impressionType == ImpressionType.DEFINED_BY_JAVASCRIPT && impressionOwner == Owner.NATIVE) {
                throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
            }
            final AdSessionConfiguration configuration = new AdSessionConfiguration(creativeType, impressionType, impressionOwner, videoEventsOwner);

            // Create the session
            final AdSessionContext sessionContext = context;
            // Before activation this throws IllegalStateException. SessionStarter catches only
            // IllegalArgumentException, so this one propagates out of the starter.
            if (!OmActivation.instance.active) {
                throw new IllegalStateException("Method called before OM SDK activation");
            }
            Preconditions.checkNotNull(sessionContext, "AdSessionContext is null");
            final ActiveSession session = new ActiveSession(configuration, sessionContext);
            // Stored now because the media-events block and the view registration below read
            // adSession.
            adSession = session;

            // Create the session events emitter
            if (session.internals.adEvents != null) {
                throw new IllegalStateException("AdEvents already exists for AdSession");
            }
            // Only one AdEvents may exist per ActiveSession. It is kept both in the session
            // internals and in this wrapper's final field.
            Preconditions.checkSessionNotFinished(session);
            final AdEvents events = new AdEvents(session);
            session.internals.adEvents = events;
            adEvents = events;

            // Create the media events emitter
            if (creativeType == CreativeType.VIDEO) {
                // The video flag that selected VIDEO also selected NATIVE as the configuration's
                // last owner, so the owner check below holds for sessions built here.
                final ActiveSession current = adSession;
                Preconditions.checkNotNull(current, "AdSession is null");
                if (Owner.NATIVE != current.configuration.mediaEventsOwner) {
                    throw new IllegalStateException("Cannot create MediaEvents for JavaScript AdSession");
                }
                // Media events must be created before start() at the end of this constructor.
                if (current.started) {
                    throw new IllegalStateException("AdSession is started");
                }
                Preconditions.checkSessionNotFinished(current);
                final SessionInternals internals = current.internals;
                if (internals.mediaEvents != null) {
                    throw new IllegalStateException("MediaEvents already exists for AdSession");
                }
                mediaEvents = internals.mediaEvents = new MediaEvents(current);
            }

            // Register view for session
            final ActiveSession sessionForView = adSession;
            // Skipped for a finished session or when this view is already the registered one.
            // Otherwise the reference is replaced and the internals reset.
            if (!sessionForView.finished) {
                Preconditions.checkNotNull(adView_, "AdView is null");
                if (sessionForView.viewRef.get() != adView_) {
                    sessionForView.viewRef = new ViewReference(adView_);
                    sessionForView.internals.reset();
                    // Detach the view from any other session using it
                    final Collection<ActiveSession> collection = Collections.unmodifiableCollection(SessionTracker.instance.allSessions);
                    if (collection != null && !collection.isEmpty()) {
                        for (final ActiveSession other : collection) {
                            if (other != sessionForView && other.viewRef.get() == adView_) {
                                other.viewRef.clear();
                            }
                        }
                    }
                }
            }

            // Start
            adSession.start();
        }

        /**
         * Removal from sessions happens at once on the caller's thread, so getSession returns null
         * right away. The measured session is torn down later on the tracking handler, after
         * events already posted there.
         */
        @Override
        public final synchronized void finishSession()
        {
            // Remove potential ad view references from map
            sessions.remove(adView);
            // Finish session on the tracking thread
            if (adSession != null) {
                // Posted only while a measured session exists.
                TrackingContext.getHandler().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        final AdSession owner = AdSession.this;
                        final ActiveSession session = owner.adSession;
                        // The finished flag prevents a second teardown; adSession is nulled at the
                        // end regardless.
                        if (!session.finished) {
                            session.viewRef.clear();
                            if (!session.finished) {
                                session.obstructions.clear();
                            }
                            // Marked finished before the bridge is told to finish and before the
                            // session leaves the tracker lists.
                            session.finished = true;
                            final SessionInternals internals = session.internals;
                            JsBridge.instance.callMethod(internals.getWebView(), "finishSession");
                            final SessionTracker tracker = SessionTracker.instance;
                            // Measured before removal, so the shutdown below runs only on the
                            // change from at least one active session to none.
                            final boolean hadActiveSessions = tracker.activeSessions.size() > 0;
                            tracker.allSessions.remove(session);
                            final ArrayList<ActiveSession> activeSessions = tracker.activeSessions;
                            activeSessions.remove(session);
                            if (hadActiveSessions && activeSessions.size() <= 0) {
                                // Last active session finished: stop tracking
                                final TrackingManager manager = TrackingManager.getInstance();
                                final TimerQueue queue = TimerQueue.instance;
                                // Stops the periodic tick: the pending tickRunnable is removed and
                                // the background handler dropped, then queued entries are cleared
                                // and a DelayedClear is posted to the main handler.
                                final Handler handler = TimerQueue.backgroundHandler;
                                if (handler != null) {
                                    handler.removeCallbacks(TimerQueue.tickRunnable);
                                    TimerQueue.backgroundHandler = null;
                                }
                                queue.entries.clear();
                                TimerQueue.mainHandler.post(new DelayedClear(1, queue));
                                // Foreground watching and the settings content observer are
                                // switched off as well, so nothing keeps tracking while no session
                                // is active.
                                final LifecycleCallbacks callbacks = ForegroundWatcher.callbacks;
                                callbacks.active = false;
                                callbacks.listener = null;
                                final SettingsObserver observer = manager.settingsObserver;
                                observer.context.getContentResolver().unregisterContentObserver(observer);
                            }
                            // Destroyed and nulled only after the bridge call, which needs the
                            // internals' web view.
                            session.internals.destroy();
                            session.internals = null;
                        }
                        // Cleared even when the session had already been finished.
                        owner.adSession = null;
                    }
                });
            }
            // Wait 100 ms
            try {
                // Blocks the caller for 100 ms while still holding this object's lock. The posted
                // teardown is not awaited and may finish before or after this returns.
                Thread.sleep(100L);
            } catch (final InterruptedException e) {
                e.printStackTrace();
            }
        }

        @Override
        public final void notifyAdLoaded()
        {
            // Runs on the tracking handler after setup and any earlier posts; emitter errors are
            // logged, not thrown.
            TrackingContext.getHandler().post(new Runnable()
            {
                @Override
                public void run()
                {
                    try {
                        if (adEvents != null) {
                            adEvents.adLoaded();
                            AppLog.get().log("c", "trigger onAdLoaded for Open Measurement SDK");
                        }
                    } catch (final IllegalArgumentException | IllegalStateException e) {
                        AppLog.get().log("c", "Can not notify Open Measurement SDK of ad loaded event: " + e.getMessage());
                    }
                }
            });
        }

        @Override
        public final void notifyImpression()
        {
            // Same posting and logging pattern as notifyAdLoaded, for the impression event.
            TrackingContext.getHandler().post(new Runnable()
            {
                @Override
                public void run()
                {
                    try {
                        if (adEvents != null) {
                            adEvents.impressionOccurred();
                            AppLog.get().log("c", "trigger impression for Open Measurement SDK");
                        }
                    } catch (final IllegalArgumentException | IllegalStateException e) {
                        AppLog.get().log("c", "Can not notify Open Measurement SDK of impression: " + e.getMessage());
                    }
                }
            });
        }

        @Override
        public final void notifyVideoLoaded(final float duration, final boolean canSkip)
        {
            TrackingContext.getHandler().post(new Runnable()
            {
                @Override
                public void run()
                {
                    try {
                        if (adEvents != null) {
                            // A negative duration counts as unknown. Example: 15.0 gives
                            // VastProperties(true, 15.0, canSkip), while -1 gives (false, null,
                            // canSkip).
                            final VastProperties properties = duration >= 0.0F ?
                                    new VastProperties(true, Float.valueOf(duration), canSkip) :
                                    new VastProperties(false, null, canSkip);
                            adEvents.loaded(properties);
                            AppLog.get().log("c", "trigger onVideoAdLoaded for Open Measurement SDK");
                        }
                    } catch (final IllegalArgumentException | IllegalStateException e) {
                        AppLog.get().log("c", "Can not notify Open Measurement SDK of video ad loaded event: " + e.getMessage());
                    }
                }
            });
        }

        @Override
        public final void registerAdView(@NonNull final View obstruction)
        {
            // Registers the given view as a CLOSE_AD friendly obstruction of this session, through
            // a CloseObstructionTask posted to the tracking handler.
            TrackingContext.getHandler().post(new CloseObstructionTask(this, obstruction));
        }

        @Override
        public final void sendStart(final float duration, final float volume)
        {
            // Sessions without video have no mediaEvents and send nothing; a duration of zero or
            // less is dropped with no start event.
            TrackingContext.getHandler().post(new Runnable()
            {
                @Override
                public void run()
                {
                    try {
                        final MediaEvents events = mediaEvents;
                        if (events != null) {
                            if (duration > 0.0F) {
                                events.start(duration, volume);
                            }
                        }
                    } catch (final IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public final void sendFirstQuartile()
        {
            // On the tracking handler, the media session must be started, then the named event is
            // published. IllegalStateException is printed rather than passed on. Midpoint,
            // thirdQuartile, resume, pause, skipped and complete work the same way.
            TrackingContext.getHandler().post(new Runnable()
            {
                @Override
                public void run()
                {
                    try {
                        final MediaEvents events = mediaEvents;
                        if (events != null) {
                            final ActiveSession session = events.adSession;
                            Preconditions.checkSessionStarted(session);
                            session.internals.publishMediaEvent("firstQuartile");
                        }
                    } catch (final IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public final void sendMidpoint()
        {
            // Same pattern as sendFirstQuartile, publishing "midpoint".
            TrackingContext.getHandler().post(new Runnable()
            {
                @Override
                public void run()
                {
                    try {
                        final MediaEvents events = mediaEvents;
                        if (events != null) {
                            final ActiveSession session = events.adSession;
                            Preconditions.checkSessionStarted(session);
                            session.internals.publishMediaEvent("midpoint");
                        }
                    } catch (final IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public final void sendThirdQuartile()
        {
            // Same pattern as sendFirstQuartile, publishing "thirdQuartile".
            TrackingContext.getHandler().post(new Runnable()
            {
                @Override
                public void run()
                {
                    try {
                        final MediaEvents events = mediaEvents;
                        if (events != null) {
                            final ActiveSession session = events.adSession;
                            Preconditions.checkSessionStarted(session);
                            session.internals.publishMediaEvent("thirdQuartile");
                        }
                    } catch (final IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public final void sendResume()
        {
            // Same pattern as sendFirstQuartile, publishing "resume".
            TrackingContext.getHandler().post(new Runnable()
            {
                @Override
                public void run()
                {
                    try {
                        final MediaEvents events = mediaEvents;
                        if (events != null) {
                            final ActiveSession session = events.adSession;
                            Preconditions.checkSessionStarted(session);
                            session.internals.publishMediaEvent("resume");
                        }
                    } catch (final IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public final void sendPause()
        {
            // Same pattern as sendFirstQuartile, publishing "pause".
            TrackingContext.getHandler().post(new Runnable()
            {
                @Override
                public void run()
                {
                    try {
                        final MediaEvents events = mediaEvents;
                        if (events != null) {
                            final ActiveSession session = events.adSession;
                            Preconditions.checkSessionStarted(session);
                            session.internals.publishMediaEvent("pause");
                        }
                    } catch (final IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public final void sendClick()
        {
            // mediaEvents is checked before posting and again when the task runs. The
            // adUserInteraction event is built by hand as a JSON object with interactionType CLICK
            // and sent through the JavaScript bridge to the session's web view.
            if (mediaEvents != null) {
                TrackingContext.getHandler().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        try {
                            final MediaEvents events = mediaEvents;
                            if (events != null) {
                                final InteractionType type = InteractionType.CLICK;
                                final ActiveSession session = events.adSession;
                                Preconditions.checkSessionStarted(session);
                                final Object[] args = new Object[2];
                                args[0] = "adUserInteraction";
                                final JSONObject object = new JSONObject();
                                args[1] = object;
                                JsonUtils.put(object, "interactionType", type);
                                final SessionInternals internals = session.internals;
                                JsBridge.instance.callMethod(internals.getWebView(), "publishMediaEvent", args);
                            }
                        } catch (final IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

        @Override
        public final void sendSkipped()
        {
            // Same pattern as sendFirstQuartile, publishing "skipped".
            TrackingContext.getHandler().post(new Runnable()
            {
                @Override
                public void run()
                {
                    try {
                        final MediaEvents events = mediaEvents;
                        if (events != null) {
                            final ActiveSession session = events.adSession;
                            Preconditions.checkSessionStarted(session);
                            session.internals.publishMediaEvent("skipped");
                        }
                    } catch (final IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public final void sendComplete()
        {
            // Same pattern as sendFirstQuartile, publishing "complete".
            TrackingContext.getHandler().post(new Runnable()
            {
                @Override
                public void run()
                {
                    try {
                        final MediaEvents events = mediaEvents;
                        if (events != null) {
                            final ActiveSession session = events.adSession;
                            Preconditions.checkSessionStarted(session);
                            session.internals.publishMediaEvent("complete");
                        }
                    } catch (final IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public final void sendVolumeChange(final float volume)
        {
            // The volume goes straight to the emitter; no range check happens here.
            TrackingContext.getHandler().post(new Runnable()
            {
                @Override
                public void run()
                {
                    try {
                        final MediaEvents events = mediaEvents;
                        if (events != null) {
                            events.volumeChange(volume);
                        }
                    } catch (final IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public final void sendFullscreenChange(final boolean fullscreen)
        {
            // true maps to FULLSCREEN and false to NORMAL. The state is sent as a
            // playerStateChange media event through the bridge, built the same way as sendClick's
            // event.
            if (mediaEvents != null) {
                TrackingContext.getHandler().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        try {
                            final MediaEvents events = mediaEvents;
                            if (events != null) {
                                final PlayerState state = fullscreen ? PlayerState.FULLSCREEN : PlayerState.NORMAL;
                                final ActiveSession session = events.adSession;
                                Preconditions.checkSessionStarted(session);
                                final Object[] args = new Object[2];
                                args[0] = "playerStateChange";
                                final JSONObject object = new JSONObject();
                                args[1] = object;
                                JsonUtils.put(object, "state", state);
                                final SessionInternals internals = session.internals;
                                JsBridge.instance.callMethod(internals.getWebView(), "publishMediaEvent", args);
                            }
                        } catch (final IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }
}
