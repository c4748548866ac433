/*
 * Pairs a question label with its answer and its category name.
 */
package app.faq

data class FaqQuestion(
    val label: String,
    val answer: String,
    val category: String
)
