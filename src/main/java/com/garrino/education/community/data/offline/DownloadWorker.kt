/*
 * Runs as a WorkManager coroutine job that downloads media for offline use, described entirely by
 * its input data: content type, id, title, notification channel, id lists and an optional media
 * size config. doWork first builds the list of items to fetch through ContentToDownloadListJob,
 * dropping nulls. It then hands that list, the notification manager and a continuation to
 * DownloadWorkerDoWork; the continuation's value becomes the worker's Result. The media manager is
 * created lazily, on first use.
 */
package com.garrino.education.community.data.offline

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.media.MediaManager
import app.offline.DownloadWorkerDoWork
import app.offline.OfflineContentManager
import app.repository.QuizMediaConfig
import app.util2.logThrowable
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Downloads the media of a quiz, a lesson or a chapter's quizzes (the input data that
 * OfflineContentManager enqueues), with a progress notification.
 */
class DownloadWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    enum class ContentType { QUIZ, LESSON, ALL_IN_LESSONS }

    /** CATEGORY downloads the listed lessons and quizzes; no type is a lesson. */
    val contentType: ContentType = when (inputData.getString("CONTENT_TYPE")) {
        "QUIZ" -> ContentType.QUIZ
        "CATEGORY" -> ContentType.ALL_IN_LESSONS
        else -> ContentType.LESSON
    }

    val contentId: String = inputData.getString("CONTENT_ID") ?: ""

    private val contentTitle: String = inputData.getString("CONTENT_TITLE") ?: ""

    /**
     * Also used as the channel's visible name when notificationBuilder has to create the channel.
     */
    private val notificationChannelId: String = inputData.getString("NOTIFICATION_CHANNEL_ID") ?: ""

    /**
     * Null when the input carries no such array; no default list is substituted.
     */
    val lessonIds: List<String>? = inputData.getStringArray("LESSON_ID_LIST")?.toList()

    val quizIds: List<String>? = inputData.getStringArray("QUIZ_ID_LIST")?.toList()

    /** Question width, question height, answer width, answer height; null when not given. */
    val quizMediaConfig: QuizMediaConfig? = inputData.getIntArray("QUIZ_MEDIA_CONFIG")
        ?.takeIf { it.size == 4 }
        ?.let { QuizMediaConfig(it[0], it[1], it[2], it[3]) }

    /** The application's offline repository, which fetches the media lists. */
    val offlineContentManager: OfflineContentManager
        get() = (applicationContext as EducationApplication).authRepository as OfflineContentManager

    /**
     * Held as a Lazy, so the MediaManager is built on the first read of its value, not when the
     * worker is constructed.
     */
    val mediaManagerLazy = lazy { MediaManager(applicationContext) }

    /** The notification of this download; the same for every update. */
    fun notificationKey(): String = "$TAG:$contentId"

    fun notificationBuilder(): NotificationCompat.Builder {
        // On API 26 and later the channel is created only when it does not exist yet; older
        // versions have no channels.
        val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (Build.VERSION.SDK_INT >= 26 && manager?.getNotificationChannel(notificationChannelId) == null) {
            manager?.createNotificationChannel(
                NotificationChannel(notificationChannelId, notificationChannelId, NotificationManager.IMPORTANCE_LOW)
            )
        }
        // Ongoing and alerting once, so each rebuild for a progress update stays silent and cannot
        // be swiped away.
        return NotificationCompat.Builder(applicationContext, notificationChannelId)
            .setSmallIcon(R.drawable.logo_notification)
            .setContentTitle(contentTitle)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
    }

    override suspend fun doWork(): Result {
        val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        return coroutineScope {
            // The job runs in this coroutine scope; null entries of its list are dropped before
            // downloading.
            val contentList = ContentToDownloadListJob(this@DownloadWorker)(this).filterNotNull()
            // Suspends doWork until the continuation is resumed, and its value is returned as the
            // worker's Result.
            suspendCancellableCoroutine { sink ->
                launch {
                    try {
                        DownloadWorkerDoWork(this@DownloadWorker, contentList, manager, sink).run()
                    } catch (e: Exception) {
                        logThrowable(TAG, e, false)
                        // Resumes only if nothing has resumed yet, since a second resume would
                        // throw; a failure after a result is only logged.
                        if (sink.isActive) sink.resume(Result.failure())
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Also the prefix of notificationKey and the tag of logged errors.
         */
        const val TAG = "DownloadWorker"
    }
}
