package analytics2;

import com.amplitude.core.events.BaseEvent;
import org.jetbrains.annotations.NotNull;

/**
 * A sub-class of {@link BaseEvent} that represents an event triggered to identify a user.
 */
public final class IdentifyEvent extends BaseEvent {

    // Name of the event
    @NotNull
    public final String eventName;

    /**
     * The name is final and set only here, so getEventType() always returns "$identify".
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
    public final String getEventType() {
        return eventName;
    }
}
