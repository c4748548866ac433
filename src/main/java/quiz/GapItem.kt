package quiz

import java.io.Serializable

/**
 * One answer of a question. required is whether the answer is a correct one (also read as correct,
 * isCorrect and locked); the selection is the flagged value of the subclass.
 */
sealed class GapItem(
    val text: String,
    val required: Boolean
) : Serializable {

    val correct: Boolean get() = required

    val isCorrect: Boolean get() = required

    val locked: Boolean get() = required

    /** The answer's text, as matched against the text the user gives a placeholder. */
    val answer: String get() = text

    /**
     * The answer id; an answer that has none is known by its placeholder.
     */
    open val id: String get() = (this as? Describable)?.placeholder ?: ""

    val isSelected: Boolean
        get() = when (this) {
            is IdentifiedQuestion -> flagged
            is IdentifiedPlaceholderQuestion -> flagged
            is PlaceholderQuestion -> flagged
        }
}
