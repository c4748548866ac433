package bookmark.impl

import bookmark.impl.LessonSyncRepository as BookmarkRepositoryImpl
import android.content.Context
import app.community.graphql.LessonProgressListQuery
import java.util.Date

/**
 * The lesson progress changed since the last successful lesson download (from the epoch when there
 * was none). Any Exception is passed on, as DownloadQuizList does for quizzes.
 */
suspend fun fetchBookmarkLessons(repository: BookmarkRepositoryImpl, forceDownload: Boolean): List<LessonProgressListQuery.LessonProgress> {
    val timestamp = repository.context.getSharedPreferences("BookmarkSharedPref", Context.MODE_PRIVATE)
        .getLong("LAST_SUCCESSFUL_LESSON_DOWNLOAD_TIMESTAMP", 0L)
    return repository.graphQLService.getRecentItems(since = Date(timestamp), remote = forceDownload)
}
