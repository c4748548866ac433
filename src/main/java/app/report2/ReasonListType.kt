package app.report2

/**
 * Which list of report reasons to load: the lessons' or the forum's.
 */
enum class ReasonListType {
    Lesson,
    Forum
}
