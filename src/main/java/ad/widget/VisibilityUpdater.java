/*
 * Runnable that, unless adView.t is GONE, sets it INVISIBLE when ConnectivityChecker reports
 * status 0 and VISIBLE for any other status.
 */
package ad.widget;

import android.view.View;

import com.smartadserver.android.library.ui.k_2;

import sas.sdk.ConnectivityChecker;

public final class VisibilityUpdater implements Runnable {

    public final k_2 adView;

    public VisibilityUpdater(k_2 adView) {
        this.adView = adView;
    }

    @Override
    public void run() {
        k_2 adView = this.adView;
        // A GONE view is left untouched, so hiding with GONE overrides this check.
        if (adView.t.getVisibility() != View.GONE) {
            if (ConnectivityChecker.getStatus(adView.getContext()) == 0) {
                adView.t.setVisibility(View.INVISIBLE);
            } else {
                adView.t.setVisibility(View.VISIBLE);
            }
        }
    }
}
