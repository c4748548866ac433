/*
 * Runnable that starts the given AnimationDrawable when run, so the start can be posted to a queue
 * instead of called inline.
 */
package ad.widget;

import android.graphics.drawable.AnimationDrawable;

public final class AnimationStarter implements Runnable {

    public final AnimationDrawable drawable;

    public AnimationStarter(AnimationDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void run() {
        drawable.start();
    }
}
