/*
 * Web view whose height comes from an expected width and height, falling back to the ad view's
 * maximum expand size. Both sizes are then forced to EXACTLY before the platform measures.
 */
package ad.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebView;

import app.ads2.GetQuiz;

import com.smartadserver.android.library.ui.b_2;

public final class ExpandableWebView extends WebView {

    public final b_2 adView;
    public final int expectedWidth;
    public final int expectedHeight;

    public ExpandableWebView(b_2 adContainer, Context context, GetQuiz quiz) {
        super(context);
        this.adView = adContainer;
        // A null quiz leaves both sizes at 0, which selects the fallback branch in onMeasure.
        this.expectedWidth = quiz != null ? quiz.width : 0;
        this.expectedHeight = quiz != null ? quiz.height : 0;
    }

    @Override // android.webkit.WebView, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService("window")).getDefaultDisplay().getMetrics(metrics);

        int expectedWidth = this.expectedWidth;
        int expectedHeight = this.expectedHeight;

        // Example: an expected 320 by 50 and a measured width of 1080 give 50 * 1080 / 320 =
        // 168.75, rounded to 169.
        if (expectedWidth > 0 && expectedHeight > 0) {
            // Height follows the expected aspect ratio for the measured width
            heightMeasureSpec = (int) Math.round(((double) (expectedHeight * MeasureSpec.getSize(widthMeasureSpec))) / ((double) expectedWidth));
        } else {
            b_2 adView = this.adView;
            int[] expandParentViewMaxSize = adView.getExpandParentViewMaxSize();
            // The height is element 1 of the maximum size minus n0 and o0. If
            // getExpandParentViewMaxSize returns null, the incoming height spec is kept.
            if (expandParentViewMaxSize != null) {
                heightMeasureSpec = expandParentViewMaxSize[1] - (adView.n0 + adView.o0);
            }
        }

        int widthSpec = MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.EXACTLY);
        super.onMeasure(widthSpec, heightSpec);
    }
}
