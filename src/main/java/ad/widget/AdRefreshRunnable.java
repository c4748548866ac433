/*
 * Runnable that calls b_2.c on the given view each time it runs.
 */
package ad.widget;

import com.smartadserver.android.library.ui.b_2;

public final class AdRefreshRunnable implements Runnable {

    public final b_2 adView;

    public AdRefreshRunnable(b_2 adView) {
        this.adView = adView;
    }

    @Override
    public void run() {
        b_2.c(adView);
    }
}
