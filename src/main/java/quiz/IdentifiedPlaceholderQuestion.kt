/*
 * A gap item that also carries an id, a flag and a placeholder.
 */
package quiz

class IdentifiedPlaceholderQuestion(
    text: String,
    required: Boolean,
    override val id: String,
    val flagged: Boolean,
    override val placeholder: String
) : GapItem(text, required), Describable, Identifiable
