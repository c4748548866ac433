/*
 * Pairs an Android Context with a String name in an immutable holder, beside a shared static raw
 * map.
 */
package app.core;

import android.content.Context;

import java.util.HashMap;

public final class ContextName {
    public static final HashMap instances = new HashMap<>();
    public final Context context;
    public final String name;
    public ContextName(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
