package category

import quiz.storage.LessonStatus

/**
 * The mappers of CategoryMappers.kt under the object name their callers use.
 */
object CategoryMappers {

    fun toProgressStatus(status: LessonStatus?, userScore: Float, successScore: Int) =
        status.toProgressStatus(userScore, successScore)
}
