/*
 * Acts as the continuation for a suspended writeEvent call on the owner storage object. It keeps
 * that call's state between suspensions. When resumed, it records the result and calls writeEvent
 * again, passing itself so the function can continue where it stopped.
 */
package x3;

import java.io.IOException;

import C3.a_2;

import org.jetbrains.annotations.NotNull;

@ce.e_2(
        c = "com.amplitude.android.utilities.AndroidStorage",
        f = "AndroidStorage.kt",
        l = {42},
        m = "writeEvent"
)
public final class f_2 extends ce.c_2 {
    public AndroidStorage q;
    public a_2 r;
    public Object s;
    public int u;
    public final AndroidStorage t;

    public f_2(AndroidStorage owner, ce.c_2 completion) {
        super(completion);
        this.t = owner;
    }

    @Override
    public final Object r(@NotNull Object result) throws IOException {
        // The result is saved in s so that writeEvent can read it after re-entry.
        this.s = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.u |= Integer.MIN_VALUE;
        return this.t.writeEvent(null, this);
    }
}
