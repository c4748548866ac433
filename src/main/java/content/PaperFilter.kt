package content

/**
 * What a past paper holds: the subject, its correction, or both. The list screen filters on it.
 */
enum class PaperFilter {
    SUBJECT,
    CORRECTION,
    SUBJECT_AND_CORRECTION
}
