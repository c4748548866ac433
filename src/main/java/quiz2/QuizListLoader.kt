/*
 * Produces a flow of one category's published quizzes, each combined with the selected user's
 * local progress and download state. The bookmark sync is awaited before the query is watched on
 * cache and network. Each emission is then filtered, status, score and user-answer rows are read
 * from the user database, and the result is converted by toQuizShort.
 */
package quiz2

import com.garrino.education.community.R
import app.api.Status
import app.course.QuizShort
import app.community.graphql.GraphqlApiClient
import graphql.QuizListDataFlow
import app.community.graphql.QuizListQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import category.toQuizItem as toQuizShort
import util.withErrorHandling
import app.graphql.adapter.id
import app.graphql.adapter.quizList

/**
 * Syncs the bookmarks, then builds the flow of published quizzes of a category.
 */
class QuizListLoader(
    val repository: QuizRepositoryImpl,
    val categoryId: String,
) : suspend (CoroutineScope) -> Flow<List<QuizShort>> {

    override suspend fun invoke(scope: CoroutineScope): Flow<List<QuizShort>> {
        repository.syncBookmarksUseCase.sync(true)
        val apiClient = repository.apiClient
        val responseFlow = apiClient.watchCacheAndNetwork(apiClient.buildClient().query(QuizListQuery(categoryId)))
        // flowOn moves only the upstream fetch to Dispatchers.IO. The map below, with its database
        // lookups, runs in the collector's context.
        return withErrorHandling(QuizListDataFlow(responseFlow))
            .flowOn(kotlinx.coroutines.Dispatchers.IO)
            .map { value ->
                val data = value as QuizListQuery.Data?
                data?.quizList
                    ?.filter { it?.status == Status.PUBLISHED }
                    ?.map { quiz ->
                        val user = repository.sectionRepository.getSelectedClass()
                            ?: throw IllegalStateException(repository.context.getString(R.string.error_no_selected_class))
                        // A missing selected class throws with a localized message and fails the
                        // flow.
                        val databaseProvider = repository.userDatabaseProvider
                        val localUserId = databaseProvider.value.findOrCreateSectionId(user.schoolClassId, user.product.id)
                        val quizStatusDao = databaseProvider.value.database().quizStatusDao()
                        // quiz is non-null because the filter keeps only entries whose status
                        // equals PUBLISHED.
                        val quizId = quiz!!.id
                        val quizStatus = quizStatusDao.getQuizStatus(localUserId, quizId)
                        val quizScore = databaseProvider.value.database().quizScoreDao().getQuizScore(localUserId, quizId)
                        // User answers are queried with the found score's id, or with null when no
                        // score row exists. Any returned row makes hasUserAnswers true.
                        val hasUserAnswers = databaseProvider.value.database().userAnswerDao()
                            .getUserAnswers(localUserId, quizId, quizScore?.id)
                            .isNotEmpty()
                        // The bookmark flag comes from the download check, not from a separate
                        // bookmark lookup.
                        val isBookmarked = repository.quizAvailabilityChecker.isQuizDownloaded(quizId)
                        toQuizShort(quiz, quizStatus, quizScore?.score, hasUserAnswers, categoryId, isBookmarked)
                    }
                    ?: emptyList()
            }
    }
}
