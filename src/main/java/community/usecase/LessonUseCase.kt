package community.usecase

import app.lesson.model.LessonRepository

/**
 * Gives the lessons of a chapter, from the LessonRepository given at construction.
 */
class LessonUseCase(
        private val lessonRepository: LessonRepository
) {
    suspend operator fun invoke(chapterId: String) = lessonRepository.getLessonList(chapterId)
}
