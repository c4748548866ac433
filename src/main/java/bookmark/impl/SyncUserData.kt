package bookmark.impl

import bookmark.impl.LessonSyncRepository as BookmarkRepositoryImpl
import app.community.graphql.GraphqlRequestException
import app.community.graphql.userFetch
import app.util2.extractMessage

/**
 * The user-data part of the bookmark sync: fetches the signed-in user from the server (the network,
 * never the cache), and the app's shared normalized cache keeps the fetched user for the screens
 * that read it from there (GraphqlApiClient.getUser, cache first). Errors reach the caller
 * (SyncLessonsAndQuizzes logs them).
 */
class SyncUserData(private val repository: BookmarkRepositoryImpl) {
    suspend operator fun invoke() {
        if (!repository.authManager.isLoggedIn()) return
        val service = repository.graphQLService
        val response = service.executeWithAuth(silent = false) { token -> userFetch(service, token, canFetchData = false) }
        if (response.hasErrors() && response.data?.user == null) {
            throw GraphqlRequestException(response.errors.extractMessage())
        }
    }
}
