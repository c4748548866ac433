package quiz.storage

/**
 * Progress of a lesson or quiz in a section, stored as an INTEGER (0, 1, 2 in this order).
 */
enum class LessonStatus {
    READY,
    PROGRESS,
    END
}
