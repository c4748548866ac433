/*
 * Quiz outcome holding scores, a success flag, the exercises and an optional next quiz; unlike the
 * other quiz types here it is not Serializable.
 */
package quiz

import app.course.QuizShort

data class QuizResult(
    val quizId: String,
    val quizTitle: String,
    val maxScore: Int,
    val userScore: Float,
    val isSuccessful: Boolean,
    val exerciseList: ArrayList<Exercise>,
    val nextQuiz: QuizShort?
) {

    // Premium access is always off for quiz results.
    override fun hashCode(): Int {
        var result = quizId.hashCode()
        result = result * 31 + quizTitle.hashCode()
        result = result * 31 + maxScore
        // The Float score goes in through its own hashCode, not truncated to an Int.
        result = result * 31 + userScore.hashCode()
        result = result * 31 + isSuccessful.hashCode()
        result = result * 31 + exerciseList.hashCode()
        // This term is constant, so equal results keep equal hashes.
        result = result * 31 + false.hashCode()
        // A missing next quiz adds 0.
        result = result * 31 + (nextQuiz?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "QuizResult(quizId=" + quizId + ", quizTitle=" + quizTitle + ", maxScore=" + maxScore +
            ", userScore=" + userScore + ", isSuccessful=" + isSuccessful + ", exerciseList=" + exerciseList +
            ", isPremiumAccess=false, nextQuiz=" + nextQuiz + ")"
}
