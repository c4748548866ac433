/*
 * Turns video playback progress and player actions into tracking dispatches. The constructor
 * copies each timed event with a non-negative offset from the inherited events into timedEvents
 * and sorts it. trackProgress then fires each of those events once as playback time passes its
 * offset, while trackEvent fires events by type key. Both paths attach a value built from the last
 * reported playback time plus freshly built common parameters. A dispatch of a start or quartile
 * key also reports its id to adView.n0 once.
 */
package ad.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.smartadserver.android.library.ui.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import events.TrackingContext;
import events.TrackingEventType;
import events.TrackingUtils;
import params.UrlBuilder;
import sas.sdk.SasLibrary;
import sas.sdk.SdkHolder;
import tracking.BaseEventTracker;
import tracking.TimedEvent;
import tracking.TimedEventComparator;
import tracking.TrackingEvent;
import tracking.TrackingListener;

public final class EventTracker extends BaseEventTracker {

    public final k_2 adView;
    public final HashMap<String, Integer> quartileIds;
    public final boolean muted;

    @NonNull
    public final ArrayList timedEvents = new ArrayList();

    public long playbackTime;

    public EventTracker(k_2 adView, TrackingListener listener, boolean muted) {
        super(listener, new HashMap());
        this.adView = adView;
        // Events with a negative offset are left out, so trackProgress never fires them; the sort
        // lets trackProgress stop at the first event not yet reached.
        synchronized (this) {
            for (TrackingEvent e : this.events) {
                if (e instanceof TimedEvent) {
                    TimedEvent te = (TimedEvent)e;
                    if (te.getOffset() >= 0L) {
                        this.timedEvents.add(te);
                    }
                }
            }

            Collections.sort(this.timedEvents, new TimedEventComparator());
        }

        this.playbackTime = 0L;
        this.muted = muted;
        this.quartileIds = new HashMap<>();
        TrackingEventType clickType = TrackingEventType.CLICK;
        // Key to id table for the start and quartile keys; both dispatch paths remove an entry
        // when its key fires, so each id goes to adView.n0.w at most once.
        this.quartileIds.put("start", 0);
        this.quartileIds.put("firstQuartile", 4);
        this.quartileIds.put("midpoint", 5);
        this.quartileIds.put("thirdQuartile", 6);
    }

    @Override
    public void dispatch(@NonNull TrackingEvent event, @NonNull Map<String, String> customParams, @NonNull Map<String, String> commonParams) {
        super.dispatch(event, customParams, commonParams);
        String key = event.getKey();
        Integer quartileId = this.quartileIds.remove(key);
        if (quartileId != null) {
            adView.n0.w(quartileId);
        }

    }

    @Override
    public boolean dispatchByKey(@NonNull String eventKey, @NonNull HashMap customParams, @NonNull HashMap commonParams) {
        boolean ret = super.dispatchByKey(eventKey, customParams, commonParams);
        // Same once-only id report as dispatch, here keyed by the raw event key string.
        Integer quartileId = this.quartileIds.remove(eventKey);
        if (quartileId != null) {
            adView.n0.w(quartileId);
        }

        return ret;
    }

    @NonNull
    public Map buildCommonParams() {
        // The advertising id stays null when no tracking context is set; it is passed with the
        // library config to UrlBuilder.build.
        String advertisingId = null;
        Context context = TrackingContext.context;
        if (context != null) {
            advertisingId = TrackingUtils.getInfo(context).advertisingId;
        }
        SdkHolder.getInstance();
        return UrlBuilder.build(advertisingId, SasLibrary.getInstance().getConfig());
    }

    public HashMap buildEventValues() {
        HashMap eventValues = new HashMap();
        // Milliseconds to seconds, e.g. playbackTime 2500 gives "2.5"; when muted the value is
        // "-1" whatever the time.
        float time = (float)this.playbackTime / 1000.0F;
        eventValues.put("num1={[eventValue]}", this.muted ? "-1" : time + "");
        return eventValues;
    }

    public void trackProgress(long time) {
        // Stored before building the values so the dispatched value reflects this call's time.
        this.playbackTime = time;
        Map eventValues = this.buildEventValues();
        synchronized(this) {
            if (this.timedEvents.size() > 0) {
                // Fires each pending event whose offset is at or before time, front first; e.g.
                // offsets 0, 5000, 10000 with time 6000 fire the first two and leave 10000
                // pending. Each is removed after dispatch so it fires once.
                while(this.timedEvents.size() > 0 && time >= ((TimedEvent)this.timedEvents.get(0)).getOffset()) {
                    TrackingEvent event = (TrackingEvent)this.timedEvents.get(0);
                    this.dispatch(event, eventValues, this.buildCommonParams());
                    this.timedEvents.remove(this.timedEvents.get(0));
                }

            }
        }
    }

    public void trackEvent(@NonNull TrackingEventType type) {
        Map eventValues = this.buildEventValues();
        // Takes the same lock as trackProgress, so typed and timed dispatches never run at the
        // same time.
        synchronized(this) {
            this.dispatchByKey(type.key, (HashMap)eventValues, (HashMap)this.buildCommonParams());
        }
    }

}
