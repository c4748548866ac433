/*
 * Tracks a quiz's status, optionally with its current exercise and its timer in milliseconds.
 */
package app.quiz.db

import quiz.storage.LessonStatus
import quiz.storage.QuizType

public data class QuizStatusDb(
    val sectionId: Int,
    val quizId: String,
    val quizType: QuizType,
    val status: LessonStatus,
    val currentExerciseId: String? = null,
    val currentTimerValueInMs: Long? = null
)
