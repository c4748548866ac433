/*
 * Runnable that moves an AdSurfaceView to the given left and top margins and fixes its surface
 * buffer to the view's width and height fields.
 */
package ad.widget;

import android.widget.RelativeLayout;

public final class SurfaceLayoutUpdater implements Runnable {

    public final AdSurfaceView surface;
    public final int leftMargin;
    public final int topMargin;

    public SurfaceLayoutUpdater(AdSurfaceView surface, int leftMargin, int topMargin) {
        this.surface = surface;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
    }

    @Override
    public void run() {
        AdSurfaceView surface = this.surface;
        // The surface must sit in a RelativeLayout or this cast throws; the params are edited in
        // place, so requestLayout is what applies the new margins.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) surface.getLayoutParams();
        lp.setMargins(leftMargin, topMargin, 0, 0);
        surface.getHolder().setFixedSize(surface.width, surface.height);
        surface.requestLayout();
        surface.invalidate();
    }
}
