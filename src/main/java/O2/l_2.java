/*
 * Holds the fields saved for a suspended executeMain call on the o_2 in w, and calls it again
 * through r.
 */
package O2;

import android.graphics.Bitmap;

import ce.c_2;
import ce.e_2;

import org.jetbrains.annotations.NotNull;

@e_2(c = "coil.RealImageLoader", f = "RealImageLoader.kt", l = {162, 174, 178}, m = "executeMain")
public final class l_2 extends c_2 {

    public o_2 q;
    public Y2.m_2 r;
    public Y2.g_2 s;
    public O2.c_2 t;
    public Bitmap u;
    public Object v;
    public int x;
    public final o_2 w;

    public l_2(o_2 imageLoader, c_2 completion) {
        super(completion);
        this.w = imageLoader;
    }

    @Override
    public final Object r(@NotNull Object obj) {
        this.v = obj;
        // OR-ing Integer.MIN_VALUE sets the sign bit of x and leaves its lower bits unchanged.
        this.x |= Integer.MIN_VALUE;
        // Passes null and 0 for the middle arguments and this object as the last one.
        return o_2.executeMain(this.w, null, 0, this);
    }
}
