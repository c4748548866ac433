/*
 * Holds one quiz result: the user's score beside success and maximal scores, plus lesson, category
 * and result.
 */
package coach

import coach.QuizResultType as QuizResult

data class PririVik(

    val name: String,
    val categoryId: String?,
    val categoryName: String?,
    val userScore: Float,
    val successScore: Float,
    val maximalScore: Float,
    val lessonId: String?,
    val lessonTitle: String?,
    val quizId: String,
    val result: QuizResult
)
