/*
 * Holds a category's id and title and whether it has subcategories; it is Serializable so
 * instances can be Java-serialized.
 */
package app.course

import java.io.Serializable

data class CategoryShort(
    val id: String,
    val title: String,
    val hasSubCategories: Boolean,
) : Serializable
