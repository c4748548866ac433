/*
 * Downloads each media of one content in list order, writes each to a file, keeps the content's
 * row in the media database updated and emits the overall percent to the caller's collector. Every
 * media gets a synchronous GET. WriteDownloadedFile streams a successful body on the IO
 * dispatcher, and ProgressCollector turns its fractions into a shared percent. A bad HTTP status
 * or a failed write ends the whole content download by throwing.
 */
package app.media

import android.util.Log
import app.media2.ContentMediaDownloadInfo
import app.mediafiles.MediaFiles
import com.garrino.education.community.BackendAddress
import com.garrino.mediadownload.internal.db.DownloadEntity
import com.garrino.mediadownload.internal.db.MediaDatabase
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

class DownloadMediaForSingleContent(
    private val mediaManager: MediaManager,
    private val contentItem: ContentMediaDownloadInfo,
    private val verbose: Boolean,
) {

    suspend operator fun invoke(
        collector: FlowCollector<Int>,
    ) {
        // The row is stored with status code 3 and 0 percent before any request is made.
        MediaDatabase.getInstance(mediaManager.applicationContext).downloadDao().insert(
            DownloadEntity(
                contentItem.contentId,
                3,
                0
            )
        )
        val storageDir = MediaFiles.targetFile(mediaManager.applicationContext, contentItem.contentId, true)
        val okHttpClientBuilder = OkHttpClient.Builder()
        if (verbose) {
            okHttpClientBuilder.addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            })
        }
        val okHttpClient = okHttpClientBuilder.build()
        // There is one percent slot per media, each starting at 0. For an empty list the loop
        // never runs, so nothing is emitted.
        val progresses = Array<Float>(contentItem.mediaList.size) { 0f }
        // The value starts at -10, so the first percent above 0 already passes ProgressCollector's
        // "more than 10 above" test.
        val lastPercent = Ref.IntRef()
        lastPercent.element = 0
        lastPercent.element -= 10
        contentItem.mediaList.forEachIndexed { index, mediaItem ->
            val path = MediaFiles.fileName(contentItem.contentId, mediaItem.mediaId,
                mediaItem.widthInPx, mediaItem.heightInPx
            )
            val request = Request.Builder()
                .url(BackendAddress.of(mediaItem.url + MediaFiles.sizeSuffix(mediaItem.widthInPx, mediaItem.heightInPx)))
                .method("GET", null)
                .build()
            // execute runs the call synchronously on the calling coroutine's thread.
            val response = okHttpClient.newCall(request).execute()
            val body = response.body
            if (response.isSuccessful && body != null) {
                flow {
                    WriteDownloadedFile(storageDir, path, body, verbose).write(this)
                }
                    .flowOn(Dispatchers.IO)
                    .buffer(Channel.CONFLATED)
                    .catch {
                        DownloadFailureHandler(mediaManager, contentItem)(this, it)
                        // The failure is rethrown after the row is marked, so the remaining media
                        // are not fetched.
                        throw it
                    }
                    .collect(
                        ProgressCollector(
                            progresses, index, lastPercent, mediaManager, contentItem, collector,
                            verbose
                        )
                    )
                if (verbose) {
                    Log.d("o", "Download over for media ${mediaItem.mediaId} (content ${contentItem.contentId})")
                }
            } else {
                response.close()
                throw IOException("Error downloading media at ${request.url} : HTTP(${response.code}) ${response.message}")
            }
        }
        if (verbose) {
            Log.d("o", "Content download over for ${contentItem.contentId}")
        }
    }

    class ProgressCollector(
        private val progresses: Array<Float>,
        private val index: Int,
        private val lastPercent: Ref.IntRef,
        private val mediaManager: MediaManager,
        private val contentItem: ContentMediaDownloadInfo,
        private val collector: FlowCollector<Int>,
        private val verbose: Boolean,
    ) : FlowCollector<Float> {
        override suspend fun emit(value: Float) {
            progresses[index] = value * 100f
            // Each media weighs the same whatever its size. With three media and the first at 0.5,
            // progresses is [50, 0, 0], and the average 16.67 rounds to 17.
            val percent = progresses.average().roundToInt()
            // A percent is saved and emitted only when it is more than 10 above the last one or
            // equals 100. After 17, the next save needs at least 28.
            if (percent > lastPercent.element + 10 || percent == 100) {
                lastPercent.element = percent
                // saving progress
                MediaDatabase.getInstance(mediaManager.applicationContext).downloadDao().update(
                    DownloadEntity(
                        contentItem.contentId,
                        0,
                        lastPercent.element
                    ))
                collector.emit(lastPercent.element)
                if (verbose) {
                    Log.d("o", "Saved progress ${lastPercent.element} for content ${contentItem.contentId}")
                }
            }
        }
    }

    /**
     * Rewrites the content's row with status code 2 and 100 percent when a media write fails.
     */
    class DownloadFailureHandler(
        private val mediaManager: MediaManager,
        private val contentItem: ContentMediaDownloadInfo,
    ) {
        suspend operator fun invoke(collector: FlowCollector<Float>, throwable: Throwable) {
            MediaDatabase.getInstance(mediaManager.applicationContext).downloadDao().insert(
                DownloadEntity(
                    contentItem.contentId,
                    2,
                    100
                ))
        }
    }

}
