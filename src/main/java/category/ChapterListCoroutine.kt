/*
 * Builds a flow of chapter lists for one parent category. It first pushes and pulls bookmarks in
 * parallel, logging any failure without stopping. It then watches a GraphQL chapter-list query
 * with retry on the IO dispatcher. ChapterListFlow wraps that upstream so that each collection
 * passes every emitted category through a fresh ChapterMappingCollector. That collector turns the
 * category's children into Chapter objects, adding local completion counts, lesson and quiz
 * progress, and download state. Each upstream emission yields one list downstream, or an
 * exception.
 */
package category
import com.garrino.education.community.R

import app.api.Status
import app.api.AccessType
import app.community.graphql.ChapterListQuery
import app.community.graphql.GraphqlApiClient
import app.community.graphql.ChapterListFlow as GraphqlChapterListFlow
import app.course.Chapter
import app.course.ContentAuthor
import app.course.LessonShort
import app.course.QuizShort
import app.util2.logException
import app.util2.retryFlow
import category.ProgressStateKt.toProgressState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import app.graphql.adapter.id

/**
 * The caller suspends here until both bookmark jobs finish or fail, because the sync runs before
 * the query flow is built.
 */
suspend fun CategoryRepositoryImpl.ChapterListCoroutine(
    parentCategoryId: String
): Flow<List<Chapter>> {
    try {
        coroutineScope {
            val bookmarkPushScope = async { bookmarkRepository.push(true) }
            val bookmarkPullScope = async { bookmarkRepository.pull(true) }
            // Inside coroutineScope, a failure in either job cancels the other and is rethrown to
            // the catch below.
            awaitAll(bookmarkPushScope, bookmarkPullScope)
        }
    } catch (e: Throwable) {
        // Rethrows if the caller's own coroutine was cancelled, so only real sync errors are
        // logged and swallowed. Without it, a cancelled caller would go on to build the query.
        currentCoroutineContext().ensureActive()
        logException(
            tag = CategoryRepositoryImpl.TAG,
            msg = "Error in bookmark sync before getting chapter list",
            e = e, abortTest = false
        )
    }

    // flowOn moves only the upstream query work to IO. The mapping collector and its DAO calls run
    // in whatever context collects the returned flow.
    val flow = GraphqlChapterListFlow(
        graphQLService.watchCacheAndNetwork(
            graphQLService.buildClient().query(
                ChapterListQuery(parentId = parentCategoryId)
            )
        )
    )
        .retryFlow()
        .flowOn(Dispatchers.IO)

    return ChapterListFlow(flow, this)
}

/**
 * A cold wrapper: nothing is created until collect is called, and each collection gets its own
 * collector over the shared upstream.
 */
internal class ChapterListFlow(
    private val flow: Flow<ChapterListQuery.Category?>,
    private val repository: CategoryRepositoryImpl
) : Flow<List<Chapter>> {

    override suspend fun collect(collector: FlowCollector<List<Chapter>>) =
        flow.collect(ChapterMappingCollector(collector, repository))
}

internal class ChapterMappingCollector(
    private val downstream: FlowCollector<List<Chapter>>,
    private val repository: CategoryRepositoryImpl
) : FlowCollector<ChapterListQuery.Category?> {

    /**
     * A null category or null childrenDataV2 still emits an empty list rather than nothing, so
     * collectors always receive a value per emission.
     */
    override suspend fun emit(value: ChapterListQuery.Category?) {
        val children = value?.childrenDataV2
        if (children == null) {
            downstream.emit(emptyList())
            return
        }

        // Children with neither lessons nor quizzes are dropped before indexing. The chapter
        // number therefore counts only kept children: for children [A empty, B, C], B is 1 and C
        // is 2.
        val chapterFlows = children.filterNotNull()
            .filter { category ->
                !category.lessons.isNullOrEmpty() || !category.quizzes.isNullOrEmpty()
            }
            .mapIndexed { index, childCategory ->
                val section = repository.userConfigRepository.getSelectedClass()
                    ?: throw IllegalStateException(
                        repository.context.getString(R.string.error_current_section_missing)
                    )
                // The selected class is read for every kept child. If it is missing, the exception
                // leaves emit and ends the collection. The section id found or created here keys
                // every DAO lookup below.
                val sectionId =
                    repository.database.value.findOrCreateSectionId(
                        section.schoolClassId,
                        section.product.id
                    )
                val db = repository.database.value.database
                val lessonStatusDao = db.lessonStatusDao()
                val sectionDao = db.quizStatusDao()
                val userAnswerDao = db.userAnswerDao()
                val quizScoreDao = db.quizScoreDao()

                // Null lesson ids are skipped. A null lessons list gives 0. The count covers all
                // listed lessons, not only published ones.
                val lessonCompletedCount =
                    childCategory.lessons?.mapNotNull { lesson -> lesson?.id }
                        ?.let { lessonIds ->
                            lessonStatusDao.countCompletedLessons(
                                sectionId,
                                ArrayList(lessonIds)
                            )
                        } ?: 0
                val quizCompletedCount =
                    childCategory.quizzes?.mapNotNull { quiz -> quiz?.id }
                        ?.let { quizIds ->
                            sectionDao.countQuizzesByStatus(
                                sectionId,
                                ArrayList(quizIds)
                            )
                        } ?: 0

                // Only the first three published lessons become previews, each with its own status
                // query.
                val childLessons =
                    childCategory.lessons.orEmpty()
                        .filterNotNull()
                        .filter { lesson -> lesson.status == Status.PUBLISHED }
                        .take(3)
                        .map { lesson ->
                            val status = lessonStatusDao.getLessonStatus(
                                sectionId,
                                lesson.id
                            )
                            // The author is kept only when userName is non-blank; otherwise the
                            // preview has no author.
                            LessonShort(
                                id = lesson.id,
                                title = lesson.title,
                                progress = toProgressState(status?.status),
                                isPremiumAccess = lesson.accessType == AccessType.PREMIUM,
                                author = lesson.author?.let { author ->
                                    val name = author.userName?.takeIf { it.isNotBlank() }
                                        ?: return@let null
                                    ContentAuthor(
                                        name = name,
                                        avatarUrl = author.avatar,
                                        verified = author.verified
                                    )
                                }
                            )
                        }
                // As with lessons, only the first three published quizzes are previewed.
                val childQuizzes =
                    childCategory.quizzes.orEmpty()
                        .filterNotNull()
                        .filter { quiz -> quiz.status == Status.PUBLISHED }
                        .take(3)
                        .map { quiz ->
                            val quizScore =
                                quizScoreDao.getQuizScore(sectionId, quiz.id)
                            val quizStatus =
                                sectionDao.getQuizStatus(sectionId, quiz.id)
                            // score stays null when there is no score row. It is passed as null to
                            // userScore but treated as 0 for progress.
                            val score = quizScore?.score
                            // Answers are looked up under the score row's generatedId, which is
                            // null when no score exists.
                            val hasAnswers = userAnswerDao.getUserAnswers(
                                sectionId,
                                quiz.id,
                                quizScore?.generatedId
                            ).isNotEmpty()
                            val isDownloaded =
                                repository.offlineRepository.isQuizDownloaded(quiz.id)
                            QuizShort(
                                id = quiz.id,
                                title = quiz.title,
                                progress = quizStatus?.status.toProgressStatus(
                                    userScore = score ?: 0f,
                                    successScore = quiz.successScore
                                ),
                                exerciseCount = quiz.exerciseList?.size ?: 0,
                                isPremiumAccess = quiz.accessType == AccessType.PREMIUM,
                                maxScore = quiz.maximalScore,
                                userScore = score,
                                currentExerciseId = quizStatus?.currentExerciseId,
                                hasUserAnswers = hasAnswers,
                                categoryId = childCategory.id,
                                isDownloaded = isDownloaded,
                                author = quiz.author?.let { author ->
                                    val name = author.userName?.takeIf { it.isNotBlank() }
                                        ?: return@let null
                                    ContentAuthor(
                                        name = name,
                                        avatarUrl = author.avatar,
                                        verified = author.verified
                                    )
                                }
                            )
                        }
                // Counts use raw list sizes, including null entries, while done counts ignore null
                // ids. For lessons [l1, null, l2], lessonCount is 3. A null title becomes an empty
                // string.
                Chapter(
                    id = childCategory.id,
                    title = childCategory.title ?: "",
                    chapterNumber = index + 1,
                    lessonCount = childCategory.lessons?.size ?: 0,
                    lessonDoneCount = lessonCompletedCount,
                    quizCount = childCategory.quizzes?.size ?: 0,
                    quizDoneCount = quizCompletedCount,
                    lessonPreviewList = childLessons,
                    quizPreviewList = childQuizzes
                )
            }
        // Each upstream emission sends exactly one mapped list, built after all DAO lookups for
        // every child complete.
        downstream.emit(chapterFlows)
    }
}
