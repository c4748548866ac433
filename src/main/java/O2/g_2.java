/*
 * Declares a() returning Y2.c_2 and b() taking a Y2.g_2 request plus a continuation. The nested
 * a_2 gathers the inputs used to build one.
 */
package O2;

import P2.f_2$c$b;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface g_2 {

    @NotNull
    Y2.c_2 a();

    Object b(@NotNull Y2.g_2 request, @NotNull f_2$c$b continuation);

    public final class a_2 {

        @NotNull
        public final Context a;

        @NotNull
        public final Y2.c_2 b;

        @NotNull
        public final c3.n_2 c;

        public a_2(@NotNull Context context) {
            // Keeps the application context instead of the given one, so holding it does not
            // retain a shorter-lived context.
            this.a = context.getApplicationContext();
            this.b = c3.h_2.a;
            this.c = new c3.n_2();
        }
    }
}
