/*
 * Wraps one FaqRepository instance and exposes it through a read-only property.
 */
package app.faq

class FaqRepositoryHolder(faqRepository: FaqRepository) {
    val faqRepository = faqRepository
}
