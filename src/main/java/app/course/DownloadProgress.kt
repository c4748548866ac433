package app.course

/**
 * Progress of a quiz, derived from its stored status and score (see category.toProgressStatus):
 * not started, started, finished below the success score, finished at or above it.
 */
enum class DownloadProgress {
    READY,
    IN_PROGRESS,
    FAIL,
    SUCCESS,
}
