/*
 * Serializable quiz holding its exercises, score thresholds and an optional related lesson, with a
 * hand-written hashCode and toString.
 */
package quiz

import java.io.Serializable

data class Quiz(
    val id: String,
    val title: String,
    val exerciseList: List<Exercise>,
    val maximalScore: Int,
    val successScore: Int,
    val relatedLesson: RelatedLesson?
) : Serializable {

    // Premium access is always off for quizzes.
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, and Int overflow wraps
        // silently.
        var result = id.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + exerciseList.hashCode()
        result = result * 31 + maximalScore
        result = result * 31 + successScore
        // This term never varies, so quizzes that are equal by their fields still get equal
        // hashes.
        result = result * 31 + false.hashCode()
        // A missing related lesson adds 0.
        result = result * 31 + (relatedLesson?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Quiz(id=" + id + ", title=" + title + ", exerciseList=" + exerciseList +
            ", maximalScore=" + maximalScore + ", successScore=" + successScore +
            ", isPremiumAccess=false, relatedLesson=" + relatedLesson + ")"
}
