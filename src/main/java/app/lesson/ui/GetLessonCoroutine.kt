/*
 * Suspends while the view model's lesson repository loads the lesson for its lessonId.
 */
package app.lesson.ui

import com.garrino.education.community.revision.lesson.LessonViewModel

class GetLessonCoroutine(private val viewModel: LessonViewModel) {

    suspend operator fun invoke() = viewModel.repositoryHolder.lessonRepository.getLesson(viewModel.lessonId)

}
