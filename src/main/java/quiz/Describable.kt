package quiz

/**
 * An answer that fills a placeholder (a gap) of the question text.
 */
interface Describable {
    val placeholder: String
}
