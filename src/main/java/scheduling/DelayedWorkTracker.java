package scheduling;

import base.BookmarkRepositoryImpl;
import base.ViewFinder;

import runners.TaskRunner;

import androidx.annotation.NonNull;

import java.util.HashMap;

// keeps track of delayed work
public final class DelayedWorkTracker {
    /**
     * Shared log tag; SchedulingTask also uses it when logging scheduled work.
     */
    public static final String TAG = BookmarkRepositoryImpl.createTag("DelayedWorkTracker");

    // scheduler used to schedule work
    public final WorkScheduler scheduler;

    // map of delayed work entries
    public final HashMap delayedRunnables;

    // runner for delayed tasks
    public final TaskRunner alarmManager;

    // clock used for timing events
    public final ViewFinder clock;

    /**
     * SchedulingTask reads scheduler directly, so it must be set before any mode 0 task runs.
     */
    public DelayedWorkTracker(@NonNull WorkScheduler scheduler, @NonNull TaskRunner alarmManager, @NonNull ViewFinder clock) {
        this.scheduler = scheduler;
        this.alarmManager = alarmManager;
        this.clock = clock;
        this.delayedRunnables = new HashMap<>();
    }
}
