/*
 * Holds a section's generated id, its name and an optional product.
 */
package app.quiz.db

public data class SectionDb(
    val generatedId: Int,
    val name: String,
    val product: String?
)
