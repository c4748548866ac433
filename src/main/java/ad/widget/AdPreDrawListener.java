/*
 * Runs before each draw of the view tree and reacts to where the ad view sits on screen. With a
 * GetQuiz ad, a non-null j0 and p0 at Integer.MAX_VALUE, it only calls l(). With a VastAdData ad
 * while d is false, it reads the screen tops of the slot S, the scrolling view t0 and the parent
 * W. From these, r0 and connectivity it calls g(true, false) or g(false, false), and it keeps the
 * view's Y offset in step with t0's height.
 */
package ad.widget;

import android.view.View;
import android.view.ViewTreeObserver;

import app.ads2.GetQuiz;
import app.ads2.VastAdData;

import com.smartadserver.android.library.ui.b_2;

import sas.sdk.ConnectivityChecker;

public final class AdPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final b_2 adView;

    public AdPreDrawListener(b_2 adView) {
        this.adView = adView;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        int connectivityCheck;
        b_2 adView = this.adView;
        if (adView.j0 != null && (adView.T instanceof GetQuiz) && adView.p0 == Integer.MAX_VALUE) {
            adView.l();
        } else if ((adView.T instanceof VastAdData) && !adView.d) {
            int connectivityStatus = ConnectivityChecker.getConnectivityStatus(adView.getContext());

            View view = adView.t0;
            if (view != null) {
                // getLocationOnScreen puts the top y in element 1; when t0 is null, w0 keeps its
                // previous contents and those are read below.
                view.getLocationOnScreen(adView.w0);
            }

            View view2 = adView.S;
            view2.getLocationOnScreen(adView.u0);

            View parentView = adView.W;
            parentView.getLocationOnScreen(adView.v0);

            int yAbsAdSlot = adView.u0[1];
            adView.S.getHeight();
            int yRelScrollableParent = adView.w0[1];
            int yAbsScrollableParent = yRelScrollableParent + (view != null ? view.getHeight() : 0);
            int yRelParent = adView.v0[1];
            int yAbsParent = yRelParent + parentView.getHeight();

            if (view2.isShown() && !adView.r0) {
                // q0 is refreshed only while S is shown and r0 is false. Example: a slot top of
                // 100 and a scrolling view top of 250 give q0 = -150.
                adView.q0 = yAbsAdSlot - yRelScrollableParent;
            }

            // The flag is 1 only when q0 is negative, meaning the slot top lies above the
            // scrolling view's top.
            int isAdBelowScreen = adView.q0 >= 0 ? 0 : 1;

            if (!adView.r0 && isAdBelowScreen != 0 && connectivityStatus == 1) {
                adView.g(true, false);
            } else if (adView.r0 && (((yRelParent > yRelScrollableParent && yAbsParent < yAbsScrollableParent) || connectivityStatus == 0))) {
                adView.g(false, false);
            }

            // Shifts Y by the change in the height difference. Example: s0 is 200, t0 is 900 high
            // and S is 640 high, giving 260; Y grows by 60 and s0 becomes 260.
            if (adView.r0 && view != null && adView.s0 > 0 && adView.s0 != (connectivityCheck = view.getHeight() - adView.S.getHeight())) {
                adView.setY((adView.getY() - adView.s0) + connectivityCheck);
                adView.s0 = connectivityCheck;
            }
        }
        // Returning true lets the current draw go ahead.
        return true;
    }
}
