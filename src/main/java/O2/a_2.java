/*
 * Holds one shared a_2 instance in a and a mutable static g_2 slot b, which starts as null.
 */
package O2;

import org.jetbrains.annotations.NotNull;

public final class a_2 {

    public static g_2 b;

    @NotNull
    public static final a_2 a = new a_2();
}
