package quiz

import java.io.Serializable

/**
 * A question of an exercise with its answers. maxScore is what a right answer is worth (also read
 * as score); answers are also read as items and placeholders.
 */
data class Question<T : GapItem>(
    val id: String,
    val type: QuestionType,
    val text: String,
    val medias: ArrayList<Media>?,
    val answers: List<T>,
    val maxScore: Int,
    val explanation: Explanation?
) : Serializable {

    val items: List<T> get() = answers

    val placeholders: List<T> get() = answers

    val score: Int get() = maxScore

    /**
     * In the order the quiz loader reads by position: 0-1 choice answers, 2 typed gaps (gap items),
     * 3-4 gaps filled from suggestions.
     */
    enum class QuestionType {
        SELECTABLE_SINGLE_ANSWER,
        SELECTABLE_MULTIPLE_ANSWER,
        MISSING_TEXT_FREE_TEXT,
        MISSING_TEXT_SELECTABLE_SINGLE_ANSWER,
        MISSING_TEXT_SELECTABLE_MULTIPLE_ANSWER
    }
}
