/*
 * Size-change listener that writes the new width and height to adView.z and adView.A, fills
 * negative dimensions on adView.p0, then requests a layout of adView.y.
 */
package ad.widget;

import app.ads2.VastAdData;

import com.smartadserver.android.library.ui.k_2;

import media.Event;

public final class SizeListenerImpl implements Event {

    public final k_2 adView;

    public SizeListenerImpl(k_2 adView) {
        this.adView = adView;
    }

    @Override
    public void onSizeChanged(int width, int height) {
        k_2 adView = this.adView;
        adView.z = width;
        adView.A = height;
        VastAdData postCreationLauncher = adView.p0;
        // Only a negative adWidth is replaced, so the first report wins; e.g. adWidth -1 and width
        // 0 sets adWidth to 0, leaves viewWidth and playerWidth, and later calls change nothing.
        if (postCreationLauncher.adWidth < 0) {
            postCreationLauncher.adWidth = width;
            if (width > 0) {
                postCreationLauncher.viewWidth = width;
                postCreationLauncher.playerWidth = width;
            }

        }
        if (postCreationLauncher.adHeight < 0) {
            postCreationLauncher.adHeight = height;
            if (height > 0) {
                postCreationLauncher.viewHeight = height;
                postCreationLauncher.playerHeight = height;
            }
        }
        adView.y.requestLayout();
    }
}
