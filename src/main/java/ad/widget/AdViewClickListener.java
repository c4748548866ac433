/*
 * Click handler that passes the current ad's content as a string to E on the ad view, or null when
 * no ad is set.
 */
package ad.widget;

import android.view.View;

import com.smartadserver.android.library.ui.b_2;

import app.ads2.AdData;

public final class AdViewClickListener implements View.OnClickListener {
    public final b_2 adView;

    public AdViewClickListener(b_2 adContainer) {
        this.adView = adContainer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        AdData adData = adView.T;
        adView.E((adData == null ? null : adData.content.toString()));
    }
}
