/*
 * Stores one question's score in a quiz; generatedId defaults to 0, quizType to STANDARD and
 * quizScoreId to null.
 */
package app.quiz.db

import quiz.storage.QuizType

public data class QuestionScoreDb(
    val generatedId: Int = 0,
    val sectionId: Int,
    val quizId: String,
    val quizType: QuizType = QuizType.STANDARD,
    val exerciseId: String?,
    val questionId: String,
    val score: Float,
    val quizScoreId: Int? = null
)
