/*
 * The type field picks the work. Type 0 runs a timer-driven flush of the app event queue, and any
 * other value starts the session events state once. Each branch runs behind the crash-shield check
 * and handler for the class it touches.
 */
package app.analytics;

import crashshield.ErrorHandler;
import session.SessionEventsState;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DelayedTaskRunnable implements Runnable {
    public final int type;

    public DelayedTaskRunnable(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                if (!ErrorHandler.isObjectCrashing(AppEventQueue.class)) {
                    try {
                        // The scheduled flush is cleared before the flush decision, so the field
                        // ends up null even when the flush is skipped.
                        AppEventQueue.scheduledFlush = null;
                        // Under EXPLICIT_ONLY the timer never flushes, and events wait for an
                        // explicit flush.
                        if (EventsLogger.Companion.getFlushBehavior() != FlushBehavior.EXPLICIT_ONLY) {
                            AppEventQueue.flushAndWait(FlushReason.TIMER);
                        }
                    } catch (Throwable e) {
                        ErrorHandler.handleThrowable(e, AppEventQueue.class);
                    }
                }
                return;
            default:
                if (!ErrorHandler.isObjectCrashing(SessionEventsState.class)) {
                    try {
                        AtomicBoolean initialized = SessionEventsState.initialized;
                        // The flag is set before initialize runs, so later runs of this branch
                        // skip it even if initialize throws.
                        if (!initialized.get()) {
                            initialized.set(true);
                            SessionEventsState.INSTANCE.initialize();
                        }
                    } catch (Throwable e) {
                        ErrorHandler.handleThrowable(e, SessionEventsState.class);
                    }
                }
                return;
        }
    }
}
