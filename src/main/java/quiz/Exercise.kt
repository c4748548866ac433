/*
 * Serializable exercise data: optional text and media, gap-item questions, a maximum score and an
 * optional user score.
 */
package quiz

import java.io.Serializable

data class Exercise(
    val id: String,
    val text: String?,
    val medias: ArrayList<Media>?,
    val questionList: List<Question<GapItem>>,
    val maxScore: Int,
    val hasLatex: Boolean,
    val userScore: Float?
) : Serializable
