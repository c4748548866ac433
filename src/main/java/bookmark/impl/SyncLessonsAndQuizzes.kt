/*
 * Starts the user-data, lesson and quiz syncs concurrently in the caller's scope for a logged-in
 * user and waits for all three. awaitAll resumes with the first failure. Network-unreachable and
 * timeout failures, direct or as the cause, are ignored; others are logged.
 */
package bookmark.impl

import bookmark.impl.LessonSyncRepository as BookmarkRepositoryImpl
import app.util2.logException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class SyncLessonsAndQuizzes(private val repository: BookmarkRepositoryImpl) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Unlike the download classes, this login check sits outside the try, so an error thrown
        // here reaches the caller.
        if (!repository.authManager.isLoggedIn()) return

        try {
            val bookmarkSyncDeferredList = arrayOf(
                coroutineScope.async { repository.syncUserData() },
                coroutineScope.async { repository.syncLessons(forceDownload = false) },
                coroutineScope.async { repository.syncQuizzes(forceDownload = false) }
            )
            awaitAll(*bookmarkSyncDeferredList)
        } catch (e: Throwable) {
            if (e !is UnknownHostException && e !is SocketTimeoutException && e.cause !is UnknownHostException && e.cause !is SocketTimeoutException) {
                logException(tag = "p", msg = "Error in bookmark sync", e = e, abortTest = false)
            }
        }
    }
}
