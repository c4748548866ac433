package app.model

/**
 * Represent a section of products
 *
 * @param schoolClassId The school class for the product
 * @param product The product
 */
data class Section(val schoolClassId: String, val product: SchoolLevel)
