package app.education.sync

import com.garrino.education.community.EducationApplication

/**
 * Uploads the progress not uploaded yet (the finished quiz's score among it), then downloads the
 * server's progress. Nothing happens for a signed-out user.
 */
class QuizScoreSyncTracker(private val application: EducationApplication) {
    suspend fun sync() {
        if (!application.userRepository.isLoggedIn()) return
        val bookmarkRepository = application.quizRepository.syncBookmarksUseCase
        bookmarkRepository.push(true)
        bookmarkRepository.syncProgress()
    }
}

/** The tracker of the progress that waits for its upload (see uploadBookmarks). */
internal fun EducationApplication.getSyncTracker() = QuizScoreSyncTracker(this)
