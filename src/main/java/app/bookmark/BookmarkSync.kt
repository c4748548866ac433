package app.bookmark

/**
 * Sync of the user's lesson and quiz progress with the server.
 */
interface BookmarkSync {

    /**
     * Downloads the lesson progress changed since the last successful download.
     */
    suspend fun syncLessons(forceDownload: Boolean)

    /**
     * Downloads the quiz results changed since the last successful download.
     */
    suspend fun syncQuizzes(forceDownload: Boolean)

    /**
     * Uploads the local progress the server has not received yet: the lesson statuses changed
     * since their last upload and the quiz scores that have no bookmark id yet. Everything pending
     * goes up whatever force says (the callers pass true).
     */
    suspend fun push(force: Boolean)

    /**
     * Downloads the lesson progress and the quiz results changed since the last download.
     */
    suspend fun pull(forceDownload: Boolean) {
        syncLessons(forceDownload)
        syncQuizzes(forceDownload)
    }

    /**
     * Uploads the local progress, then downloads the server's.
     */
    suspend fun sync(forceDownload: Boolean) {
        push(true)
        pull(forceDownload)
    }

    /**
     * User data, lessons and quizzes together, for a signed-in user.
     */
    suspend fun syncProgress()

    suspend fun syncUserData()

    /**
     * The next downloads start from the beginning.
     */
    fun resetSyncTimestamps()
}
