/*
 * On click, clears isMeasured on the held ad and calls n(true) on the ad view. The ad must be a
 * VastAdData, or the cast throws ClassCastException.
 */
package ad.widget;

import android.view.View;

import app.ads2.AdData;
import app.ads2.VastAdData;

import com.smartadserver.android.library.ui.b_2;

public final class ExpandClickListener implements View.OnClickListener {
    public final b_2 adView;
    public final AdData ad;

    public ExpandClickListener(b_2 adContainer, AdData ad) {
        this.adView = adContainer;
        this.ad = ad;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        ((VastAdData) this.ad).isMeasured = false;
        this.adView.n(true);
    }
}
