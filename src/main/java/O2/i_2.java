/*
 * Builds an o_2 from g_2.a_2 defaults. The d_2, e_2 and f_2 suppliers are each wrapped by
 * Wd.j_2.a, and a default b_2 is added.
 */
package O2;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class i_2 {

    @NotNull
    public static final o_2 a(@NotNull Context context) {
        g_2.a_2 builder = new g_2.a_2(context);
        return new o_2(builder.a, builder.b, Wd.j_2.a(new d_2(builder)), Wd.j_2.a(new e_2(builder)), Wd.j_2.a(f_2.d), new b_2(), builder.c);
    }
}
