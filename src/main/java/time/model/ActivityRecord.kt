package time.model

/**
 * A time spent on a lesson or a quiz, between two timestamps in seconds since the epoch (as the
 * server takes them).
 */
data class ActivityRecord(
    val kind: Kind,
    val startTimestamp: Long,
    val endTimestamp: Long,
) {
    enum class Kind {
        LESSON,
        QUIZ
    }
}
