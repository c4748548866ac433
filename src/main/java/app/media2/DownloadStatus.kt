package app.media2

/**
 * State of a content download, stored in `download_info.status` by its code: 3 when queued,
 * 0 while running, 1 after success, 2 after a failure.
 */
enum class DownloadStatus(val code: Int) {
    QUEUED(3),
    RUNNING(0),
    SUCCESS(1),
    FAILED(2);

    companion object {
        @JvmStatic
        fun fromCode(code: Int): DownloadStatus? = values().firstOrNull { it.code == code }
    }
}
