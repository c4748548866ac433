/*
 * Hides the close button (GONE), drops its click listener and makes e0 INVISIBLE, so e0 keeps its
 * layout space while hidden.
 */
package ad.widget;

import com.smartadserver.android.library.ui.b_2;

public final class HideCloseButtonTask implements Runnable {
    public final b_2 adView;

    public HideCloseButtonTask(b_2 adView) {
        this.adView = adView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        b_2 adView = this.adView;
        adView.d0.setCloseButtonVisibility(8);
        adView.d0.setCloseButtonOnClickListener(null);
        adView.e0.setVisibility(4);
    }
}
