/*
 * A Runnable that does one of two jobs, chosen by mode. Mode 0 logs a WorkItem and hands it to a
 * DelayedWorkTracker's scheduler. Any other mode resolves a value from a MeasurementService's app,
 * stores it in an AtomicReference and notifies the thread waiting on that reference.
 */
package scheduling;

import base.BookmarkRepositoryImpl;

import model.WorkItem;

import app.referrer.PostTopic;
import app.referrer.MeasurementApp;
import app.referrer.MeasurementService;

import java.util.concurrent.atomic.AtomicReference;

public final class SchedulingTask implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object payload;

    /**
     * Arguments come in the order owner, mode, payload, and the types of owner and payload must
     * match the mode or run throws ClassCastException.
     */
    public SchedulingTask(Object owner, int mode, Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    // run the task based on the mode
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // hand the work item to the tracker's scheduler
                BookmarkRepositoryImpl logger = BookmarkRepositoryImpl.getInstance();
                String tag = DelayedWorkTracker.TAG;
                WorkItem request = (WorkItem) payload;
                logger.log(tag, "Scheduling work " + request.id);
                ((DelayedWorkTracker) owner).scheduler.schedule(request);
                break;
            default:
                // Holding the reference's monitor is required to call notify, and the finally
                // block wakes the waiting thread even if resolving throws.
                synchronized ((AtomicReference) payload) {
                    try {
                        // resolve the value from the app and store it in the payload
                        AtomicReference ref = (AtomicReference) payload;
                        MeasurementApp app = ((MeasurementService) owner).app;
                        ref.set(app.config.resolve(app.identity().getKey(), PostTopic.DEFAULT));
                    } finally {
                        // notify waiting thread
                        ((AtomicReference) payload).notify();
                    }
                }
                break;
        }
    }
}
