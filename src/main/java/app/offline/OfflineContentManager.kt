/*
 * Schedules and manages offline downloads of lessons and quizzes. The enqueue methods build
 * WorkManager input data and enqueue a one-time DownloadWorker request. enqueueDownload first
 * fetches the content over GraphQL to list its media, trying the lesson query and falling back to
 * the quiz query. Cache queries, state flows and deletions go through one lazily created
 * MediaManager and run on Dispatchers.IO. Category and delete-all work is handed to a builder and
 * job classes, each of which receives this manager.
 */
package app.offline

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.community.graphql.GraphqlApiClient
import app.community.graphql.fetchLessonFromNetwork
import app.community.graphql.fetchQuizNetworkFirst
import app.graphql.adapter.id
import app.media.MediaManager
import app.media2.ContentMediaDownloadInfo
import app.media2.DownloadMedia
import app.media2.DownloadStatus
import offline.data.OfflineContentRepository
import app.repository.QuizMediaConfig
import com.garrino.education.community.data.offline.DownloadWorker
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Implements OfflineContentRepository on top of WorkManager, the GraphQL client and a shared
 * MediaManager.
 */
class OfflineContentManager(
    private val context: Context,
    private val graphQLService: GraphqlApiClient,
) : OfflineContentRepository {

    /**
     * Kotlin's default lazy is synchronized, so the MediaManager is built once, on the first read
     * of value. Every read shown in this class happens inside withContext(Dispatchers.IO), so that
     * construction runs off the caller's thread.
     */
    internal val cacheLazy = lazy {
        MediaManager(context)
    }

    /**
     * Removes expired files from the media cache, doing the disk work on the IO dispatcher.
     */
    override suspend fun clearExpired() {
        withContext(Dispatchers.IO) {
            cacheLazy.value.cache.deleteExpiredFiles()
        }
    }

    /**
     * Not suspending: it only builds input data and enqueues it, without fetching content or
     * touching the cache.
     */
    override fun enqueueQuizDownload(
        contentId: String,
        contentTitle: String,
        notificationChannelId: String,
        quizMediaConfig: QuizMediaConfig
    ) {
        // Unlike enqueueDownload, this request carries the four quiz media sizes and a
        // CONTENT_TYPE of QUIZ.
        val data = workDataOf(
            "NOTIFICATION_CHANNEL_ID" to notificationChannelId,
            "CONTENT_ID" to contentId,
            "CONTENT_TITLE" to contentTitle,
            // Order: question width, question height, answer width, answer height
            "QUIZ_MEDIA_CONFIG" to arrayOf(
                quizMediaConfig.questionWidth,
                quizMediaConfig.questionHeight,
                quizMediaConfig.answerWidth,
                quizMediaConfig.answerHeight
            ),
            "CONTENT_TYPE" to "QUIZ"
        )

        WorkManager
            .getInstance(context)
            .enqueue(
                OneTimeWorkRequest
                    .Builder(DownloadWorker::class.java)
                    .setInputData(data)
                    .build()
            )
    }

    /**
     * Returns the quiz ids that the input data builder reports while it builds the request data.
     */
    override suspend fun enqueueCategoryDownload(
        categoryId: String,
        categoryTitle: String,
        notificationChannelId: String,
        quizMediaConfig: QuizMediaConfig
    ): List<String> {
        // A mutable holder passed to the builder, so the builder can report quiz ids alongside the
        // Data it returns. Its element is read only after build() completes.
        val quizIds = Ref.ObjectRef<List<String>>()
        // Building runs on the IO dispatcher. The enqueue that follows runs back on the caller's
        // dispatcher.
        val data = withContext(Dispatchers.IO) {
            DownloadInputDataBuilder(quizIds, this@OfflineContentManager, categoryId, notificationChannelId, categoryTitle, quizMediaConfig).build()
        }
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.Builder(DownloadWorker::class.java).setInputData(data).build())
        return quizIds.element
    }

    /**
     * Returns the cache's state flow for the given content id.
     */
    override suspend fun queryDownloadState(contentId: String) =
        withContext(Dispatchers.IO) {
            cacheLazy.value.cache.getContentStateFlow(contentId)
        }

    override suspend fun isQuizDownloaded(quizId: String): Boolean =
        withContext(Dispatchers.IO) {
            // Only DownloadStatus.SUCCESS counts as downloaded; every other status gives false.
            cacheLazy.value.getDownloadStatus(quizId) == DownloadStatus.SUCCESS
        }

    override suspend fun deleteContent(contentId: String) {
        withContext(Dispatchers.IO) {
            cacheLazy.value.cache.deleteContent(contentId)
        }
    }

    /**
     * Returns the media list fetched for the content, or null when neither the lesson query nor
     * the quiz query yields a result. The worker is enqueued in both cases.
     */
    override suspend fun enqueueDownload(
        contentId: String,
        contentTitle: String,
        notificationChannelId: String,
        quizMediaConfig: QuizMediaConfig
    ): ContentMediaDownloadInfo? {
        // Assigned inside the withContext block and read after that block returns.
        var mediaDownloadInfo: ContentMediaDownloadInfo? = null

        val data = withContext(Dispatchers.IO) {
            val cache = cacheLazy.value.cache
            // A download already running for this id is cancelled before the content is fetched
            // again and a new request is enqueued.
            if (cache.isDownloading(contentId)) {
                cache.cancelContentDownload(contentId)
            }

            // The lesson query runs first. Only a null lesson result leads to the quiz query,
            // which uses the caller's media sizes.
            mediaDownloadInfo = fetchContent(contentId) ?: fetchQuizContent(contentId, quizMediaConfig)

            // Only the channel, id and title are sent; no content type or media sizes are
            // included.
            workDataOf(
                "NOTIFICATION_CHANNEL_ID" to notificationChannelId,
                "CONTENT_ID" to contentId,
                "CONTENT_TITLE" to contentTitle
            )
        }

        WorkManager
            .getInstance(context)
            .enqueue(
                OneTimeWorkRequest
                    .Builder(DownloadWorker::class.java)
                    .setInputData(data)
                    .build()
            )

        return mediaDownloadInfo
    }

    /**
     * Fetches a lesson and turns its assets and inline images into one download list. Returns null
     * when the lesson fetch returns null.
     */
    suspend fun fetchContent(contentId: String): ContentMediaDownloadInfo? {
        val result = graphQLService.fetchLessonFromNetwork(contentId)

        return result?.let {
            val assetsDownloadList = mutableListOf<DownloadMedia>()

            // Null assets are dropped. Lesson assets get no resize dimensions, and a null asset
            // list adds nothing.
            val newAssetsDownloadList = it.okulusAssets?.filterNotNull()?.map { okulusAsset ->
                DownloadMedia(okulusAsset.id, okulusAsset.s3swhUrl, null, null)
            } ?: emptyList()

            assetsDownloadList.addAll(newAssetsDownloadList)

            // Collects the images embedded in the lesson HTML; the id is the URL without scheme, slashes replaced
            val matcher = Pattern
                .compile("<img .*?src=\"(https?://(.*?))\".*?/>")
                .matcher(it.html)

            while (matcher.find()) {
                val url = matcher.group(1)
                val id = matcher.group(2)?.replace("/", "_")

                // A match whose groups come back null is skipped rather than added.
                if (url != null && id != null) {
                    assetsDownloadList.add(DownloadMedia(id, url, null, null))
                }

            }

             // The result is keyed by the id of the fetched lesson, not by the contentId argument.
             ContentMediaDownloadInfo(it.id, assetsDownloadList)
        }
    }

    /**
     * When quizMediaConfig is null, the image entries get null dimensions, just like the unsized
     * entries.
     */
    suspend fun fetchQuizContent(quizId: String, quizMediaConfig: QuizMediaConfig?): ContentMediaDownloadInfo? {
        val result = graphQLService.fetchQuizNetworkFirst(
            withQuestions = true,
            contentId = quizId
        )

        // Walks three levels: exercise-list assets, question assets and possible-answer assets.
        // Null lists and null entries are skipped at each level.
        return result?.let {
            val assetsDownloadList = mutableListOf<DownloadMedia>()

            // Every asset is also queued a second time without resize dimensions
            result.exerciseListData
                ?.forEach { exerciseList ->
                    exerciseList
                        ?.okulusAssets
                        ?.filter { it?.mime != null }
                        ?.mapNotNull { it }
                        ?.forEach {
                            val id = it.id
                            val url = it.s3swhUrl
                            val mime = it.mime
                            // Images at the exercise-list level also use the question width and
                            // height.
                            if (mime?.startsWith("image/") == true) {
                                assetsDownloadList.add(DownloadMedia(id, url, quizMediaConfig?.questionWidth, quizMediaConfig?.questionHeight))
                            } else {
                                assetsDownloadList.add(DownloadMedia(id, url, null, null))
                            }
                            assetsDownloadList.add(DownloadMedia(id, url, null, null))
                        }

                    exerciseList
                        ?.questionsData
                        ?.forEach { question ->
                            question?.okulusAssets
                                ?.filterNotNull()
                                ?.forEach {
                                    val mime = it.mime
                                    val url = it.s3swhUrl
                                    val id = it.id
                                    // Only a mime starting with "image/" gets resize dimensions.
                                    // Question assets with a null mime are still added here, while
                                    // the exercise-list level filters those out.
                                    if (mime?.startsWith("image/") == true) {
                                        assetsDownloadList.add(DownloadMedia(id, url, quizMediaConfig?.questionWidth, quizMediaConfig?.questionHeight))
                                    } else {
                                        assetsDownloadList.add(DownloadMedia(id, url, null, null))
                                    }
                                    assetsDownloadList.add(DownloadMedia(id, url, null, null))
                                }

                            question
                                ?.possibleAnswers
                                ?.forEach { possibleAnswers ->
                                    possibleAnswers
                                        ?.okulusAssets
                                        ?.filterNotNull()
                                        ?.forEach {
                                            val mime = it.mime
                                            val url = it.s3swhUrl
                                            val id = it.id
                                            if (mime?.startsWith("image/") == true) {
                                                // Answer images use the answer sizes. Example: an
                                                // image answer with answerWidth 200 and answerHeight
                                                // 100 yields one entry sized 200 by 100 and one
                                                // unsized entry.
                                                assetsDownloadList.add(DownloadMedia(id, url, quizMediaConfig?.answerWidth, quizMediaConfig?.answerHeight))
                                            } else {
                                                assetsDownloadList.add(DownloadMedia(id, url, null, null))
                                            }
                                            assetsDownloadList.add(DownloadMedia(id, url, null, null))
                                        }
                                }
                        }
                }

            // Keyed by the fetched quiz's id.
            ContentMediaDownloadInfo(it.id, assetsDownloadList)
        }
    }

    /** The GraphQL client, under the name the offline jobs read. */
    internal val graphQlService: GraphqlApiClient get() = graphQLService

    /** True when every media of the content is downloaded. */
    suspend fun isContentDownloaded(contentId: String): Boolean =
        withContext(Dispatchers.IO) { IsContentDownloadedJob(this@OfflineContentManager, contentId).run() }

    /** Deletes every downloaded media. */
    suspend fun deleteAll() {
        // The job runs on the IO dispatcher, and this call suspends until it finishes.
        withContext(Dispatchers.IO) { DeleteAllMediaJob(this@OfflineContentManager).run() }
    }
}
