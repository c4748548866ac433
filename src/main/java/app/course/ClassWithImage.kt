/*
 * Pairs a class id and title with an image URL that may be null.
 */
package app.course

data class ClassWithImage(
    val classId: String,
    val classTitle: String,
    val classImageUrl: String?,
)
