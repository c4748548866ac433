/*
 * A gap item with a placeholder and flag but no id.
 */
package quiz

class PlaceholderQuestion(
    text: String,
    override val placeholder: String,
    required: Boolean,
    val flagged: Boolean
) : GapItem(text, required), Describable
