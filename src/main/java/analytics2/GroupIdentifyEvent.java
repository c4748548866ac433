package analytics2;

import com.amplitude.core.events.BaseEvent;
import org.jetbrains.annotations.NotNull;

/**
 * A sub-class of {@link BaseEvent} that represents an event for group identification.
 */
public final class GroupIdentifyEvent extends BaseEvent {

    @NotNull
    @Override
    public final String getEventType() {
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
