/*
 * Shows the ad view's close button after a delay and attaches the given click handler. Unlike the
 * immediate variant, it passes -1, -1 as the size and defers visibility by
 * getCloseButtonAppearanceDelay().
 */
package ad.widget;

import android.view.View;

import com.smartadserver.android.library.ui.b_2;

public final class DelayedShowCloseButtonTask implements Runnable {

    public final b_2 adView;
    public final View.OnClickListener closeClickListener;

    public DelayedShowCloseButtonTask(b_2 adView, View.OnClickListener listener) {
        this.adView = adView;
        this.closeClickListener = listener;
    }

    @Override
    public final void run() {
        b_2 view = adView;

        // The position comes from T.repeatCount only when an ad is present; otherwise it is left
        // as it was.
        if(view.T != null) {
            view.d0.setCloseButtonPosition(view.T.repeatCount);
        }

        int duration = view.getCloseButtonAppearanceDelay();

        view.d0.setCloseButtonSize(-1, -1);
        view.d0.setCloseButtonVisibilityWithDelay(0, duration, view.y);
        view.e0.setVisibility(0);
        view.d0.setCloseButtonOnClickListener(closeClickListener);
    }
}
