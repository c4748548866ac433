/*
 * On first invoke, builds one R2.f_2 from a directory under the app's cache directory and stores
 * it in c3.q_2.b. Later calls return that stored instance.
 */
package O2;

import Te.E_2;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import kotlin.jvm.functions.Function0;

import ke.m_2;

public final class e_2 extends m_2 implements Function0 {

    public final g_2.a_2 d;

    public e_2(g_2.a_2 builder) {
        super(0);
        this.d = builder;
    }

    @Override
    public final Object invoke() {
        c3.q_2 holder = c3.q_2.a;
        Context context = this.d.a;
        R2.f_2 cache;
        // Locking on the holder means only one caller can create and store the instance, even if
        // several call at once.
        synchronized (holder) {
            cache = c3.q_2.b;
            if (cache == null) {
                R2.a_2.a_3 cacheBuilder = new R2.a_2.a_3();
                Bitmap.Config config = c3.i_2.a;
                File cacheDir = context.getCacheDir();
                // getCacheDir can return null. In that case no instance is built and the exception
                // reaches the caller.
                if (cacheDir == null) {
                    throw new IllegalStateException("cacheDir == null");
                }
                // Creates the directory if it is missing before it is passed to he.h_2.f.
                cacheDir.mkdirs();
                File directory = he.h_2.f(cacheDir);
                String constant = E_2.e;
                cacheBuilder.a = E_2.a_2.b(directory);
                cache = cacheBuilder.a();
                c3.q_2.b = cache;
            }
        }
        return cache;
    }
}
