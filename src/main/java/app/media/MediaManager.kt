package app.media

import android.content.Context
import app.media2.ContentMediaDownloadInfo
import app.media2.DownloadStatus
import app.mediafiles.MediaFiles
import com.garrino.mediadownload.internal.db.MediaDatabase
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Holds the context used to open the media database and resolve media storage directories.
 */
class MediaManager(val applicationContext: Context) {
    /** The same context, under the name the download code reads. */
    @JvmField
    val appContext: Context = applicationContext

    /** The media store of the contents: their state, cancel and delete. */
    val cache: MediaCache = MediaCache()

    /**
     * Downloads the media of the contents one after another; emits the overall percent.
     */
    fun downloadMediaForContentList(contentList: List<ContentMediaDownloadInfo>): Flow<Int> =
        flow(DownloadMediaForContentList(contentList, this)::invoke)

    /** The stored state of a download, or null when there is none. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getDownloadStatus(downloadId: String): DownloadStatus? {
        val code = withContext(
            Dispatchers.IO,
            GetDownloadStatusContinuation(this, downloadId, null) as suspend CoroutineScope.() -> Int?
        )
        return code?.let { DownloadStatus.fromCode(it) }
    }

    /** Deletes the files and the row of one download. */
    @Suppress("UNCHECKED_CAST")
    suspend fun deleteDownloadedMedia(downloadId: String) {
        withContext(
            Dispatchers.IO,
            DeleteDownloadedMediaContinuation(this, downloadId, null) as suspend CoroutineScope.() -> Unit
        )
    }

    suspend fun deleteAllDownloadedMedia() {
        withContext(Dispatchers.IO) {
            DeleteAllDownloadedMediaJob(this@MediaManager)(this)
        }
    }

    /** The downloaded file of a media of a content, at a size; null when it is not there. */
    fun getFile(downloadId: String, mediaId: String, width: Int?, height: Int?): File? {
        val file = File(
            MediaFiles.getDownloadFile(appContext, downloadId, false),
            MediaFiles.fileName(downloadId, mediaId, width, height)
        )
        return if (file.exists()) file else null
    }

    inner class MediaCache {

        /** Deletes what a failed download left: its files and its row. */
        suspend fun deleteExpiredFiles() {
            val dao = MediaDatabase.getInstance(appContext).downloadDao()
            val ids = MediaFiles.getDownloadFile(appContext, "", false).list()?.toList() ?: emptyList()
            dao.findByIds(ids)
                .filter { it.status() == DownloadStatus.FAILED }
                .forEach { deleteDownloadedMedia(it.downloadId) }
        }

        /** The state of a content's download as it changes (read every half second). */
        fun getContentStateFlow(contentId: String): Flow<DownloadStatus> = flow {
            while (true) {
                getDownloadStatus(contentId)?.let { emit(it) }
                delay(500)
            }
        }.distinctUntilChanged()

        suspend fun deleteContent(contentId: String) {
            deleteDownloadedMedia(contentId)
        }

        suspend fun isDownloading(contentId: String): Boolean {
            val status = getDownloadStatus(contentId)
            return status == DownloadStatus.QUEUED || status == DownloadStatus.RUNNING
        }

        /** Forgets a running download, so that it can start anew. */
        suspend fun cancelContentDownload(contentId: String) {
            deleteDownloadedMedia(contentId)
        }
    }
}
