/*
 * Runs one remote query and turns its three result groups (solbeNixSearch, quizSearch,
 * lessonSearch) into typed search results, each paired in a SearchItemData with a group-weighted
 * score. Quiz entries are enriched with progress read from the local user database, which is keyed
 * by a section id derived from the selected class, and with a hidden flag from the offline
 * repository. The three groups are concatenated, sorted by descending weighted score and
 * unwrapped, so callers receive only SearchResult values. All work runs on the IO dispatcher.
 */
package app.search
import com.garrino.education.community.R

import android.content.Context
import app.api.AccessType
import app.community.graphql.GraphqlApiClient
import app.model.UserConfigRepository
import app.search.model.SearchRepository
import app.search.model.SearchResult
import category.CategoryMappers
import kotlinx.coroutines.withContext
import offline.OfflineContentRepository
import quiz.storage.UserDatabaseProvider
import kotlinx.coroutines.Dispatchers
import app.graphql.adapter.id
import offline.isHidden
import quiz.storage.LessonStatus

class SearchRepositoryImpl(
    private val context: Context,
    private val graphQLService: GraphqlApiClient,
    private val userConfigRepository: UserConfigRepository,
    private val offlineRepository: OfflineContentRepository,
) : SearchRepository {
    /**
     * Opened on the first search and reused by every later call on this instance.
     */
    private val searchDatabase =
        lazy { UserDatabaseProvider.FACTORY.create(context) }

    override suspend fun search(query: String): List<SearchResult> = withContext(Dispatchers.IO) {
        // A null response yields an empty list before any class lookup or database access happens.
        val graphQLRes = graphQLService.getAcademy(query) ?: return@withContext emptyList()
        // Training scores are weighted by 3.5: a raw score of 0.4 becomes 1.4 and outranks a quiz
        // at 0.6 (1.2) or a lesson at 1.0. A missing score counts as 0. Tags keep the first two
        // non-blank parts of the first parent path: "a,,b,c" gives ["a","b"].
        val trainingResults = graphQLRes.solbeNixSearch?.data?.mapNotNull {
            it?.let {
                SearchItemData(
                    SearchResult.ListResult(
                        id = it.id,
                        title = it.title,
                        tags = it.parentCategories
                            ?.firstOrNull()
                            ?.path
                            ?.split(",")
                            ?.filter { categoryPart -> categoryPart.isNotBlank() }
                            ?.take(2) ?: emptyList(),
                        enabled = it.accessType == AccessType.PREMIUM
                    ), (it.searchScore ?: 0.0) * 3.5
                )
            }
        } ?: emptyList()

        // Thrown even when the response holds no quizzes, since this runs before the quiz list is
        // inspected.
        val section = userConfigRepository.getSelectedClass()
            ?: throw IllegalStateException(context.getString(R.string.api_error))
        val database = searchDatabase.value
        // This id keys both the status and the score lookups for every quiz below.
        val sectionId = database.findOrCreateSectionId(section.schoolClassId, section.product.id)
        // Quiz scores are weighted by 2.0. Each quiz costs one status read, one score read and one
        // hidden check, run one after another.
        val quizResults = graphQLRes.quizSearch?.data?.mapNotNull {
            it?.let { quiz ->
                val status =
                    database.database.quizStatusDao().getQuizStatus(sectionId, quiz.id)
                val score = database.database.quizScoreDao().getQuizScore(sectionId, quiz.id)
                val isHidden =
                    offlineRepository.isHidden(quiz.id)
                SearchItemData(
                    SearchResult.ProgressResult(
                        id = quiz.id,
                        title = quiz.title,
                        tags = quiz.parentCategories
                            ?.firstOrNull()
                            ?.path
                            ?.split(",")
                            ?.filter { categoryPart -> categoryPart.isNotBlank() }
                            ?.take(2)
                            ?: emptyList(),
                        progress = CategoryMappers.toProgressStatus(
                            status?.status,
                            score?.score ?: 0f,
                            quiz.successScore
                        ),
                        subtitle = null,
                        isCompleted = status?.status == LessonStatus.END,
                        isHidden = isHidden
                    ), (quiz.searchScore ?: 0.0) * 2.0
                )
            }
        } ?: emptyList()
        // Lesson scores are used unweighted and lesson results are always built with enabled set
        // to false.
        val lessonResults = graphQLRes.lessonSearch?.data?.mapNotNull {
            it?.let {
                SearchItemData(
                    SearchResult.SimpleResult(
                        id = it.id,
                        title = it.title,
                        tags = it.parentCategories
                            ?.firstOrNull()
                            ?.path
                            ?.split(",")
                            ?.filter { categoryPart -> categoryPart.isNotBlank() }
                            ?.take(2)
                            ?: emptyList(),
                        enabled = false,
                    ), it.searchScore ?: 0.0
                )
            }
        } ?: emptyList()
        (trainingResults + quizResults + lessonResults)
            .sortedWith(ScoreComparator())
            .map { it.searchItem }
    }

    // Orders results by descending search score.
    private class ScoreComparator : Comparator<SearchItemData> {
        /**
         * Swapping the arguments gives descending order. The sort is stable, so equal scores keep
         * training, then quiz, then lesson order.
         */
        override fun compare(first: SearchItemData?, second: SearchItemData?): Int =
            compareValues(second?.searchScore, first?.searchScore)
    }
}
