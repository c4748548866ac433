/*
 * A gap item with an id, a flag and optional media.
 */
package quiz

class IdentifiedQuestion(
    text: String,
    required: Boolean,
    override val id: String,
    val flagged: Boolean,
    val media: Media?
) : GapItem(text, required), Identifiable
