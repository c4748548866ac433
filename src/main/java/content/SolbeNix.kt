package content

/**
 * A past paper of the list: a PDF to download (UrlItem) or an HTML paper opened as a lesson
 * (LessonItem).
 */
sealed class SolbeNix(
    val id: String,
    val title: String,
    val type: PaperFilter,
    val year: Int?,
    val hasPremiumAccess: Boolean
) {
    val filter: PaperFilter get() = type

    val integer: Int? get() = year

    val flag: Boolean get() = hasPremiumAccess

    /** The list is ordered by it, newest year first. */
    val position: Int? get() = year
}
