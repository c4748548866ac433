/*
 * Singleton String-typed key, shared through INSTANCE.
 */
package app.common;

import org.jetbrains.annotations.NotNull;

public final class DefaultStringKey implements keys.Keys.Key<String> {

    @NotNull
    public static final DefaultStringKey INSTANCE = new DefaultStringKey();
}
