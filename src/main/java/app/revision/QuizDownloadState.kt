package app.revision

/**
 * Where a quiz's offline download stands, as its card shows it (icon and resource count text).
 */
enum class QuizDownloadState {
    NOT_DOWNLOADED,
    DOWNLOADED,
    IN_PROGRESS,
    PAUSED,
}
