/*
 * Mutable holder that pairs a count with a non-null ConfigSettings.
 */
package app.analytics;

import org.jetbrains.annotations.NotNull;

public final class ConfigState {
    public int count;

    @NotNull
    public ConfigSettings settings;
}
