/*
 * RelativeLayout that rotates rotatingImage to a given angle by posting the change to its own
 * message queue, so setAngle can be called off the UI thread.
 */
package ad.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class RotatingLayout extends RelativeLayout {

    public ImageView rotatingImage;

    public RotatingLayout(Context context) {
        super(context);
    }

    public void setAngle(final float angle) {
        this.post(new Runnable() {
            @Override
            public void run() {
                rotatingImage.setRotation(angle);
            }
        });
    }
}
