/*
 * Reports the time spent on the lesson as a LESSON ActivityRecord through the view model's
 * activityRecorder.
 */
package app.lesson.ui

import time.model.ActivityRecord.Kind as ActivityKind
import time.model.ActivityRecord
import com.garrino.education.community.revision.lesson.LessonViewModel

class SendTimeActivityCoroutine(private val viewModel: LessonViewModel) {

    suspend operator fun invoke() {
        // The end time is in epoch seconds and is taken when this runs; for example, 12_345_678 ms
        // becomes 12_345.
        viewModel.activityRecorder.send(
            ActivityRecord(
                kind = ActivityKind.LESSON,
                startTimestamp = viewModel.startTime,
                endTimestamp = System.currentTimeMillis() / 1000
            )
        )
    }
}
