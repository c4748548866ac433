/*
 * Stores a user's answer to a question; the selected answer id, gap id, text and quizScoreId all
 * default to null.
 */
package app.quiz.db

import quiz.storage.QuizType

public data class UserAnswerDb(
    val generatedId: Int = 0,
    val sectionId: Int,
    val quizId: String,
    val quizType: QuizType = QuizType.STANDARD,
    val questionId: String,
    val selectedAnswerId: String? = null,
    val gapId: String? = null,
    val text: String? = null,
    val quizScoreId: Int? = null
)
