/*
 * Stores a quiz result with no defaults; maxScore, successScore and bookmarkId may be null.
 */
package app.quiz.db

import quiz.storage.QuizType

public data class QuizScoreDb(
    val generatedId: Int,
    val sectionId: Int,
    val quizId: String,
    val quizType: QuizType,
    val score: Float,
    val maxScore: Float?,
    val successScore: Float?,
    val createdAt: Long,
    val bookmarkId: Int?
)
