package quiz

/** A quiz result as stored with a bookmark: points scored, the quiz's maximal score and its success score. */
data class QuizScore(
    val score: Float,
    val maxScore: Float?,
    val successScore: Float?,
)
