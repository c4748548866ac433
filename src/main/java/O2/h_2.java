/*
 * Declares a single method, a(), that returns a g_2.
 */
package O2;

import org.jetbrains.annotations.NotNull;

public interface h_2 {

    @NotNull
    g_2 a();
}
