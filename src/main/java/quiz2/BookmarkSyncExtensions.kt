package quiz2

import app.bookmark.BookmarkSync

/**
 * The quiz progress sync under the name the quiz list loader calls.
 */
suspend fun BookmarkSync.sync(forceDownload: Boolean) = syncQuizzes(forceDownload)
