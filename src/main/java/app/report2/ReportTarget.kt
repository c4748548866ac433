package app.report2

/**
 * The kind of content a report is about; passed to the report screen in its arguments.
 */
enum class ReportTarget {
    POST,
    RESPONSE,
    LESSON,
    QUIZ
}
