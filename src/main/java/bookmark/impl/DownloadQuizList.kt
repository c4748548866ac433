/*
 * Fetches the quiz history items newer than the last successful quiz download. It reads the stored
 * marker and calls the GraphQL service on the IO dispatcher.
 */
package bookmark.impl

import bookmark.impl.LessonSyncRepository as BookmarkRepositoryImpl
import android.content.Context
import app.community.graphql.PagedData
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadQuizList(private val repository: BookmarkRepositoryImpl, private val forceDownload: Boolean) {
    suspend operator fun invoke(): List<PagedData.Item> {
        val history = withContext(Dispatchers.IO) {
            // With no stored marker, the default 0L gives Date(0), the epoch, so the full history
            // is requested.
            val timestamp = repository.context.getSharedPreferences("BookmarkSharedPref", Context.MODE_PRIVATE)
                .getLong("LAST_SUCCESSFUL_QUIZ_DOWNLOAD_TIMESTAMP", 0L)
            repository.graphQLService.getHistoryItems(
                date = Date(timestamp),
                forceDownload = forceDownload
            )
        }
        return history
    }
}
