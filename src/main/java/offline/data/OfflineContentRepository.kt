package offline.data

import app.media2.ContentMediaDownloadInfo
import app.media2.DownloadStatus
import app.repository.QuizMediaConfig
import kotlinx.coroutines.flow.Flow

/**
 * Offline content: downloads of a quiz's or lesson's media through WorkManager, their state, and
 * their deletion.
 */
interface OfflineContentRepository {

    /** Deletes the downloaded files that have expired. */
    suspend fun clearExpired()

    /** Enqueues the download of a quiz's media, images sized by quizMediaConfig. */
    fun enqueueQuizDownload(
        contentId: String,
        contentTitle: String,
        notificationChannelId: String,
        quizMediaConfig: QuizMediaConfig
    )

    /** The download status of a content, as it changes. */
    suspend fun queryDownloadState(contentId: String): Flow<DownloadStatus>

    suspend fun deleteContent(contentId: String)

    /** Enqueues the download of a lesson's or quiz's media; gives the media list, or null. */
    suspend fun enqueueDownload(
        contentId: String,
        contentTitle: String,
        notificationChannelId: String,
        quizMediaConfig: QuizMediaConfig
    ): ContentMediaDownloadInfo?

    /**
     * Enqueues one download of the quizzes of a category (a chapter), images sized by
     * quizMediaConfig; gives the ids of the quizzes it downloads.
     */
    suspend fun enqueueCategoryDownload(
        categoryId: String,
        categoryTitle: String,
        notificationChannelId: String,
        quizMediaConfig: QuizMediaConfig
    ): List<String>

    /** True when every media of the quiz is downloaded. */
    suspend fun isQuizDownloaded(quizId: String): Boolean
}
