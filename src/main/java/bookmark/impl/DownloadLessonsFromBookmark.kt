/*
 * Downloads the bookmarked lessons for a logged-in user, saves each one's progress locally, then
 * records a success timestamp. The fetch runs on the IO dispatcher, and every lesson is saved with
 * the same timestamp. The stored marker is written only when every save in the run succeeded.
 * Network-unreachable and timeout errors, thrown directly or as the cause, end the run quietly;
 * anything else is logged.
 */
package bookmark.impl

import bookmark.impl.LessonSyncRepository as BookmarkRepositoryImpl
import android.content.Context
import app.util2.logException
import app.graphql.adapter.gutenbergUuid
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadLessonsFromBookmark(private val repository: BookmarkRepositoryImpl, private val forceDownload: Boolean) {
    suspend operator fun invoke() {
        try {
            if (!repository.authManager.isLoggedIn()) return

            var failed = false
            // Taken once before the fetch, so every saved lesson and the stored marker carry the
            // same value.
            val currentTimestamp = System.currentTimeMillis()
            val bookmarkLessonList = withContext(Dispatchers.IO) {
                fetchBookmarkLessons(repository, forceDownload)
            }
            for (lesson in bookmarkLessonList) {
                try {
                    repository.saveLessonProgress(
                        gender = lesson.section,
                        platform = lesson.product,
                        lessonId = lesson.gutenbergUuid,
                        status = lesson.status,
                        timestamp = currentTimestamp
                    )
                } catch (e: Throwable) {
                    // A failed save is logged and the loop moves on to the next lesson, but this
                    // flag keeps the marker unchanged.
                    failed = true
                    logException(tag = "p", msg = "Error saving bookmark lesson", abortTest = true, e = e)
                }
            }
            if (!failed) {
                repository.context.getSharedPreferences("BookmarkSharedPref", Context.MODE_PRIVATE).edit()
                    .putLong("LAST_SUCCESSFUL_LESSON_DOWNLOAD_TIMESTAMP", currentTimestamp).apply()
            }
        } catch (e: Throwable) {
            if (e !is UnknownHostException && e !is SocketTimeoutException && e.cause !is UnknownHostException && e.cause !is SocketTimeoutException) {
                logException(tag = "p", msg = "Error in bookmark lesson download", e = e, abortTest = false)
            }
        }
    }
}
