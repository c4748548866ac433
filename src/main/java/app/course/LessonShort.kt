/*
 * Summarizes a lesson with its progress and an author that may be null; premium access is false
 * when it is not passed.
 */
package app.course

data class LessonShort(
    val id: String,
    val title: String,
    val progress: LessonProgress,
    val isPremiumAccess: Boolean = false,
    val author: ContentAuthor?,
)
