/*
 * Pulls the bookmarked quizzes through DownloadQuizList and saves each one's progress locally for
 * a logged-in user. Each item's score fields are turned into a QuizScore before saving. A failed
 * item is logged and skipped. The marker that DownloadQuizList reads on the next run is advanced
 * only when all items saved. Network-unreachable and timeout errors, direct or as the cause, are
 * dropped quietly; others are logged.
 */
package bookmark.impl

import bookmark.impl.LessonSyncRepository as BookmarkRepositoryImpl
import android.content.Context
import app.util2.logException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import quiz.QuizScore

class DownloadQuizzesFromBookmark(private val repository: BookmarkRepositoryImpl, private val forceDownload: Boolean) {
    suspend operator fun invoke() {
        try {
            if (!repository.authManager.isLoggedIn()) return

            var failed = false
            // Captured before the request, so the next run asks from a point no later than the
            // start of this download.
            val currentTimestamp = System.currentTimeMillis()
            val bookmarkQuizzes = DownloadQuizList(repository, forceDownload).invoke()
            for (quiz in bookmarkQuizzes) {
                try {
                    val score = QuizScore(
                        score = quiz.score?.toFloat() ?: 0f,
                        maxScore = quiz.quiz?.maximalScore?.toFloat(),
                        successScore = quiz.quiz?.successScore?.toFloat()
                    )
                    repository.saveQuizProgress(
                        gender = quiz.section,
                        platform = quiz.product,
                        type = quiz.type,
                        quizId = quiz.gutenbergUuid,
                        status = quiz.status,
                        dateString = quiz.createdAt,
                        bookmarkId = quiz.id,
                        quizProgress = score
                    )
                } catch (e: Throwable) {
                    // If any save fails, the marker keeps its old value, so the next run requests
                    // these items again.
                    failed = true
                    logException(tag = "p", msg = "Error saving bookmark quiz", abortTest = true, e = e)
                }
            }
            if (!failed) {
                repository.context.getSharedPreferences("BookmarkSharedPref", Context.MODE_PRIVATE).edit()
                    .putLong("LAST_SUCCESSFUL_QUIZ_DOWNLOAD_TIMESTAMP", currentTimestamp).apply()
            }
        } catch (e: Throwable) {
            if (e !is UnknownHostException && e !is SocketTimeoutException && e.cause !is UnknownHostException && e.cause !is SocketTimeoutException) {
                logException(tag = "p", msg = "Error in bookmark quiz download", e = e, abortTest = false)
            }
        }
    }
}
