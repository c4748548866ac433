/*
 * Background thread that downloads a bitmap for a URL. On success it hands a runnable that sets
 * the bitmap on imageView to b_2.q; on a null result or any exception it sets adView.r0 to true
 * instead.
 */
package ad.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.smartadserver.android.library.ui.b_2;
import com.smartadserver.android.library.ui.k_2;

import sas.sdk.BitmapLoader;

public final class ImageLoaderThread extends Thread {

    public final ImageView imageView;
    public final String url;
    public final k_2 adView;

    public ImageLoaderThread(k_2 adView, String url, ImageView imageView) {
        this.adView = adView;
        this.url = url;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        try {
            // The download runs on whichever thread calls run, so the thread must be started with
            // start() to keep it off the caller.
            final Bitmap bitmap = BitmapLoader.load(url);
            k_2 adView = this.adView;
            if (bitmap != null) {
                Runnable imageUpdater = new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageBitmap(bitmap);
                    }
                };
                b_2.q(imageUpdater, false);
            } else {
                adView.r0 = true;
            }

        } catch (Exception e) {
            System.out.println("Exc=" + e);
            this.adView.r0 = true;
        }
    }
}
