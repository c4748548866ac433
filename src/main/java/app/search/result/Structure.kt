/*
 * Immutable structure details, in which only the image URL may be null.
 */
package app.search.result

data class Structure(
        val id: String,
        val name: String,
        val imageUrl: String?,
        val address: String,
        val description: String
)
