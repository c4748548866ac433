package app.lesson.ui

import app.tracking.ActivityKind
import app.tracking.ActivityRecord
import com.garrino.education.community.revision.lesson.LessonViewModel

class SendTimeActivityCoroutine(private val viewModel: LessonViewModel) {

    suspend operator fun invoke() {
        viewModel.activityRecorder.send(
            ActivityRecord(
                activityType = ActivityKind.LESSON,
                id = viewModel.contentId,
                timestamp = System.currentTimeMillis() / 1000
            )
        )
    }
}
