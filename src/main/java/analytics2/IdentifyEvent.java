package analytics2;

import org.jetbrains.annotations.NotNull;

/**
 * A sub-class of {@link SessionEvent} that represents an event triggered to identify a user.
 */
public final class IdentifyEvent extends SessionEvent {

    // Name of the event
    @NotNull
    public final String eventName;

    /**
     * The name is final and set only here, so eventType() always returns "$identify".
     */
    public IdentifyEvent() {
        this.eventName = "$identify";
    }

    /**
     * Getter for the event type.
     *
     * @return Event name as a string.
     */
    @NotNull
    @Override
    public final String eventType() {
        return eventName;
    }
}
