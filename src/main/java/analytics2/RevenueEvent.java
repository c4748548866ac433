package analytics2;

import org.jetbrains.annotations.NotNull;

/**
 * A sub-class of {@link SessionEvent} that represents an event for revenue tracking.
 */
public final class RevenueEvent extends SessionEvent {
    /**
     * Fixed type shared by every instance, with no "$" prefix unlike identify events.
     */
    @NotNull
    @Override
    public final String eventType() {
        return "revenue_amount";
    }
}
