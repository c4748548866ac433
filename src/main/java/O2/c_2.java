/*
 * An interface with no members of its own that exposes one shared anonymous instance, a.
 */
package O2;

import org.jetbrains.annotations.NotNull;

public interface c_2 {

    @NotNull
    public static final c_2 a = new c_2() {};
}
