package bookmark.impl

import bookmark.impl.LessonSyncRepository as BookmarkRepositoryImpl

/**
 * The user-data part of the bookmark sync: reads the signed-in user from the server. Errors reach
 * the caller (SyncLessonsAndQuizzes logs them).
 */
class SyncUserData(private val repository: BookmarkRepositoryImpl) {
    suspend operator fun invoke() {
        if (!repository.authManager.isLoggedIn()) return
        repository.graphQLService.getUser(fetchTeamStats = false)
    }
}
