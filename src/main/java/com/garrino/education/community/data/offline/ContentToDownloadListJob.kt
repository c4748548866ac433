/*
 * Builds the list of media to download for one DownloadWorker, asking the worker's
 * offlineContentManager for content according to the worker's contentType. A single quiz or lesson
 * yields a one-element list. The combined case fetches every lesson id and quiz id concurrently in
 * the caller's scope and drops the items that failed.
 */
package com.garrino.education.community.data.offline

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import app.media2.ContentMediaDownloadInfo
import app.util2.logThrowable

class ContentToDownloadListJob(
    val worker: DownloadWorker,
) {
    /**
     * For QUIZ or LESSON an exception from the fetch reaches the caller. For example, two lesson
     * ids and one quiz id give up to three entries, or fewer if some fail.
     */
    suspend operator fun invoke(scope: CoroutineScope): List<ContentMediaDownloadInfo?> {
        return when (worker.contentType) {
            DownloadWorker.ContentType.QUIZ -> {
                listOf(
                    worker.offlineContentManager.fetchQuizContent(
                        quizId = worker.contentId,
                        quizMediaConfig = worker.quizMediaConfig
                    )
                )
            }

            DownloadWorker.ContentType.LESSON -> {
                listOf(worker.offlineContentManager.fetchContent(worker.contentId))
            }

            DownloadWorker.ContentType.ALL_IN_LESSONS -> {
                // A failed download of a single item is logged and skipped
                val lessonContentsJobs = worker.lessonIds!!.map {
                    scope.async {
                        try {
                            worker.offlineContentManager.fetchContent(it)
                        } catch (e: Exception) {
                            logThrowable(DownloadWorker.TAG, e, false)
                            null
                        }
                    }
                }
                val quizContentsJobs = worker.quizIds!!.map {
                    scope.async {
                        try {
                            worker.offlineContentManager.fetchQuizContent(
                                quizId = it,
                                quizMediaConfig = worker.quizMediaConfig
                            )
                        } catch (e: Exception) {
                            logThrowable(DownloadWorker.TAG, e, false)
                            null
                        }
                    }
                }
                // Results keep their order, lessons first and then quizzes. Cancellation is
                // rethrown so the coroutine stops, while any other failure gives an empty list.
                try {
                    (lessonContentsJobs + quizContentsJobs).awaitAll().filterNotNull()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    logThrowable(DownloadWorker.TAG, e, false)
                    emptyList()
                }
            }
        }
    }
}
