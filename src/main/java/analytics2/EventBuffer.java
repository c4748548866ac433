package analytics2;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import org.jetbrains.annotations.NotNull;

/**
 * Both collections keep insertion order, and the set also drops duplicate keys.
 */
public final class EventBuffer {
    @NotNull
    public final LinkedHashSet uniqueKeys = new LinkedHashSet<>();  // initializing the linked hash set for unique keys
    @NotNull
    public final LinkedHashMap properties = new LinkedHashMap<>(); // initializing the linked hash map for properties
}
