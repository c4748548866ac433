/*
 * Runnable that, when run, makes adView.S visible unless the playback data has a click-through,
 * then calls b_2.d on the same view in both cases.
 */
package ad.widget;

import android.view.View;

import app.ads2.VastAdData;

import com.smartadserver.android.library.ui.b_2;

public final class AdCompletionRunnable implements Runnable {

    public final b_2 adView;
    public final VastAdData playbackState;

    public AdCompletionRunnable(b_2 adView, VastAdData playbackState) {
        this.adView = adView;
        this.playbackState = playbackState;
    }

    @Override
    public void run() {
        b_2 adView = this.adView;
        if (!this.playbackState.hasClickThrough()) {
            adView.S.setVisibility(View.VISIBLE);
        }

        b_2.d(adView);
    }
}
