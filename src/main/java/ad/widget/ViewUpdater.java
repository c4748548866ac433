/*
 * Runnable whose mode picks the target type: mode 0 updates state on a k_2 view, and any other
 * mode drives progress updates on an AudioPlayerView.
 */
package ad.widget;

import android.view.View;
import android.view.ViewGroup;

import com.garrino.education.community.view.AudioPlayerView;
import com.smartadserver.android.library.ui.k_2;

public final class ViewUpdater implements Runnable {

    public final int mode;
    public final ViewGroup target;

    public ViewUpdater(ViewGroup target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                k_2 adView = (k_2) this.target;
                // With a click-through, b0 decides between calling t() and only setting flags;
                // without one, w0 decides whether C is hidden or shown.
                if (adView.p0.hasClickThrough()) {
                    if (adView.b0) {
                        adView.T = false;
                        adView.t();
                    } else {
                        adView.T = true;
                        adView.c0 = true;
                        adView.S = true;
                    }
                } else {
                    adView.C.setVisibility(adView.w0 ? View.GONE : View.VISIBLE);
                    adView.S = true;
                }
                break;
            }
            default: {
                AudioPlayerView audioPlayerView = (AudioPlayerView) this.target;
                if (audioPlayerView.playing) {
                    audioPlayerView.updateProgress();
                    // Reposts itself every 100 ms while playing; the loop ends once playing is
                    // false or the view has no handler, as when it is detached.
                    if (audioPlayerView.getHandler() != null) {
                        audioPlayerView.getHandler().postDelayed(this, 100);
                    }
                }
                break;
            }
        }
    }
}
