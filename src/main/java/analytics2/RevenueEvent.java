package analytics2;

import com.amplitude.core.events.BaseEvent;
import org.jetbrains.annotations.NotNull;

/**
 * A sub-class of {@link BaseEvent} that represents an event for revenue tracking.
 */
public final class RevenueEvent extends BaseEvent {
    /**
     * Fixed type shared by every instance, with no "$" prefix unlike identify events.
     */
    @NotNull
    @Override
    public final String getEventType() {
        return "revenue_amount";
    }
}
