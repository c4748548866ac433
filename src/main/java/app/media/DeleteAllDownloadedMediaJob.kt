/*
 * Wipes all downloaded media: deletes the media folder under the app's files directory with
 * everything in it, then empties the download table.
 */
package app.media

import com.garrino.mediadownload.internal.db.MediaDatabase
import java.io.File
import kotlinx.coroutines.CoroutineScope

internal class DeleteAllDownloadedMediaJob(
    private val manager: MediaManager
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val appContext = manager.appContext
        File(
            appContext.filesDir.path + "/media/"
        ).deleteRecursively()
        MediaDatabase.getInstance(appContext).downloadDao().deleteAll()
    }
}
