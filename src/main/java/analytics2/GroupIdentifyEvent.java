package analytics2;

import org.jetbrains.annotations.NotNull;

/**
 * A sub-class of {@link SessionEvent} that represents an event for group identification.
 */
public final class GroupIdentifyEvent extends SessionEvent {

    @NotNull
    @Override
    public final String eventType() {
        return "$groupidentify";
    }

    /**
     * Only null is rejected; empty strings still count as present.
     */
    @Override
    public final boolean isValid() {
        // Both group fields must be present
        return groupKey != null && groupValue != null;
    }
}
