package app.faq

/**
 * Source of the FAQ: every question with its category, and the category titles in order.
 */
interface FaqRepository {
    suspend fun getFaqData(): FaqData
}
