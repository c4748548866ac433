package quiz

/**
 * An answer known by its own id.
 */
interface Identifiable {
    val id: String
}
