/*
 * Names a level, lists its classes as CategoryShort entries and carries the isBtsLevel flag.
 */
package app.course

data class SchoolLevel(
    val id: String,
    val name: String,
    val classList: List<CategoryShort>,
    val isBtsLevel: Boolean,
)
