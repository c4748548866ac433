package community.usecase

import app.lesson.model.LessonRepository

/**
 * Holds the LessonRepository given at construction and declares nothing else.
 */
class LessonUseCase(
        private val lessonRepository: LessonRepository
) {
}
