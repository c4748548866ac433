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
     * User data, lessons and quizzes together, for a signed-in user.
     */
    suspend fun syncProgress()

    suspend fun syncUserData()

    /**
     * The next downloads start from the beginning.
     */
    fun resetSyncTimestamps()
}
