/*
 * Shows the close button at once at a fixed 50 by 50 size, makes e0 VISIBLE and attaches the given
 * click handler. The position comes from T.repeatCount only when an ad is set.
 */
package ad.widget;

import android.view.View;

import com.smartadserver.android.library.ui.b_2;

public final class ShowCloseButtonTask implements Runnable {
    public final b_2 adView;
    public final View.OnClickListener closeClickListener;

    public ShowCloseButtonTask(b_2 adView, View.OnClickListener listener) {
        this.adView = adView;
        this.closeClickListener = listener;
    }

    @Override
    public final void run() {
        b_2 adView = this.adView;

        if(adView.T != null) {
            adView.d0.setCloseButtonPosition(adView.T.repeatCount);
        }

        adView.d0.setCloseButtonSize(50, 50);


        adView.d0.setCloseButtonVisibility(0);
        adView.e0.setVisibility(0);
        adView.d0.setCloseButtonOnClickListener(closeClickListener);
    }
}
