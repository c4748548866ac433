/*
 * One static LinkedHashMap shared across the whole process. It starts empty, and iterating it
 * follows insertion order.
 */
package v3;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class e_2 {
    @NotNull
    public static final LinkedHashMap a = new LinkedHashMap<>();
}
