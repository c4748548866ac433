package app.course

/**
 * Reading progress of a lesson. Row icons pick by ordinal: 0 ready, 1 in progress, 2 done.
 */
enum class LessonProgress {
    READY,
    IN_PROGRESS,
    DONE,
}
