/*
 * Implements LevelRepository by reading categories, subjects, class details and chapter content
 * from the GraphQL client, and joining that content with the user's own progress from a local
 * database that is only opened on first use. The suspend methods switch to Dispatchers.IO and
 * either hand the work to a helper built from this repository or build a query flow themselves.
 * Chapter content first syncs bookmarks, then watches a cache-and-network query; each emitted
 * result is mapped to published lessons and quizzes with status, score and download state looked
 * up for the selected class's section. getCategory turns one cloud school node into a SchoolLevel
 * with its direct children.
 */
package category
import com.garrino.education.community.R

import android.content.Context
import com.apollographql.apollo3.exception.ApolloParseException
import app.api.Status
import app.api.AccessType
import app.bookmark.BookmarkSync
import app.community.graphql.CategoryListFlow
import app.community.graphql.CategoryListQuery
import app.community.graphql.ChapterContentFlow
import app.community.graphql.ChapterContentQuery
import app.community.graphql.GraphqlApiClient
import app.course.CategoryShort
import app.course.Chapter
import app.course.ChapterContent
import app.course.ClassWithImage
import app.course.ContentAuthor
import app.course.LessonShort
import app.course.QuizShort
import app.course.SchoolLevel
import app.category.LevelRepository
import app.model.UserConfigRepository
import offline.data.OfflineContentRepository
import app.util2.logException
import app.util2.retryFlow
import category.ProgressStateKt.toProgressState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import quiz.storage.UserDatabaseProvider
import app.graphql.adapter.id

/**
 * Implementation of [LevelRepository].
 *
 */
class CategoryRepositoryImpl(
    val context: Context,
    val graphQLService: GraphqlApiClient,
    val userConfigRepository: UserConfigRepository,
    val offlineRepository: OfflineContentRepository,
    val bookmarkRepository: BookmarkSync
) : LevelRepository {
    /**
     * Deferred because creating the database needs the context and costs I/O; the factory runs on
     * the first read of db, not at construction.
     */
    val database = lazy { UserDatabaseProvider.FACTORY.create(context) }
    private val db get() = database.value

    /**
     * The tree is built by a helper that gets this repository and the IO scope, so it can call
     * back into the public members here.
     */
    override suspend fun getCategoryTree(): List<SchoolLevel> =
        withContext(Dispatchers.IO) {
            return@withContext SchoolLevelListFetch(this@CategoryRepositoryImpl).invoke(this)
        }

    /**
     * Gets the list of subjects of the current section.
     * @param subjectListToPutFirst: the subjects to put first on the list.
     * @return the list of subjects, with the given subjects put first.
     */
    override fun getSubjectsPrioritized(
        subjectListToPutFirst: ArrayList<String>,
    ): Flow<List<CategoryShort>> {
        // Checked eagerly, so a missing selected class throws when the flow is requested, before
        // anything is collected.
        val currentSection = userConfigRepository.getSelectedClass()
            ?: throw IllegalStateException(context.getString(R.string.error_no_section))

        val sections = currentSection.schoolClassId

        // Retrieve subjects from the cloud
        val categoryListFlow = graphQLService.buildClient()
            .let { client ->
                client.query(CategoryListQuery(sections))
                    .let { graphQLService.watchCacheAndNetwork(it) }
                    .let { CategoryListFlow(it) }
                    .retryFlow()
                    .flowOn(Dispatchers.IO)
            }

        // Wraps the retried subject query so the ids in subjectListToPutFirst are placed ahead of
        // the others in each list it emits.
        return SubjectListFlow(
            flow = categoryListFlow,
            childFilter = subjectListToPutFirst
        )
    }

    override suspend fun getCategoryDetails(): ClassWithImage =
        withContext(Dispatchers.IO) {
            ClassWithImageFetch(this@CategoryRepositoryImpl).invoke()
        }

    /**
     * Only the creation of the flow runs on IO here; its emissions run wherever the caller
     * collects it.
     */
    override suspend fun getChapterProgress(categoryId: String): Flow<List<Chapter>> =
        withContext(Dispatchers.IO) {
            this@CategoryRepositoryImpl.ChapterListCoroutine(categoryId)
        }

    override suspend fun getChapterContent(chapterId: String): Flow<ChapterContent> =
        withContext(Dispatchers.IO) {
            // Sync bookmark before getting the list of content
            runCatching {
                // Push and pull run concurrently and are both awaited; any failure is logged and
                // swallowed, so chapter content still loads when bookmark sync fails.
                coroutineScope {
                    awaitAll(
                        async { bookmarkRepository.push(true) },
                        async { bookmarkRepository.pull(true) },
                    )
                }
            }.onFailure { error ->
                logException(TAG, "Error in bookmark sync before getting chapter list", error, false)
            }

            // Convert application specific cloud query result to useful DS
            graphQLService.buildClient()
                .let { client ->
                    client.query(ChapterContentQuery(chapterId))
                        .let { graphQLService.watchCacheAndNetwork(it) }
                        .let { ChapterContentFlow(it) }
                        .retryFlow()
                        .flowOn(Dispatchers.IO)
                }
                .map { result ->
                    val currentSection = userConfigRepository.getSelectedClass()
                        ?: throw IllegalStateException(context.getString(R.string.error_no_section))

                    // Get section ID to query, if not found, create a section
                    val sectionId = db.findOrCreateSectionId(
                        currentSection.schoolClassId,
                        currentSection.product.id,
                    )

                    // This map sits after flowOn, so these database lookups run in the collector's
                    // context, one lesson at a time, for every emission of the query.
                    val lessons = result?.lessons?.let { lessons ->
                        // Only list published lessons
                        lessons.filter {
                            it?.status == Status.PUBLISHED
                        }.map { lesson ->
                            val lessonId = lesson!!.id
                            val lessonStatus = db.database.lessonStatusDao().getLessonStatus(sectionId, lessonId)
                            // A lesson with no stored status row passes null to toProgressState.
                            val status = toProgressState(lessonStatus?.status)

                            LessonShort(
                                id = lessonId,
                                title = lesson.title,
                                progress = status,
                                isPremiumAccess = lesson.accessType == AccessType.PREMIUM,
                                author = lesson.author?.let { author ->
                                    author.userName.takeIf {
                                        // A blank name such as "  " drops the whole author, so the
                                        // item shows no author rather than an empty one.
                                        it.isNullOrBlank().not()
                                    }?.let { userName ->
                                        ContentAuthor(
                                            name = userName,
                                            avatarUrl = author.avatar,
                                            verified = author.verified,
                                        )
                                    }
                                }
                            )
                        }
                    } ?: emptyList()

                    val quizzes = result?.quizzes?.let { quizzes ->
                        // Only list published quizzes
                        quizzes.filter {
                            it?.status == Status.PUBLISHED
                        }.map { quiz ->
                            val quizId = quiz!!.id

                            val quizStatus = db.database.quizStatusDao().getQuizStatus(sectionId, quizId)
                            // The score row's generatedId narrows the answer lookup; with no score
                            // row the lookup receives null for it.
                            val quizScore = db.database.quizScoreDao().getQuizScore(sectionId, quizId)

                            // Get the existence of user answers to this quiz.
                            val userAnswers = db.database.userAnswerDao()
                                .getUserAnswers(sectionId, quizId, quizScore?.generatedId)
                            // Any saved answer marks the quiz as started, even when no status row
                            // exists.
                            val isStarted = userAnswers.isNotEmpty()

                            QuizShort(
                                id = quizId,
                                title = quiz.title,
                                progress = quizStatus?.status.toProgressStatus(
                                    quizScore?.score ?: 0f,
                                    quiz.successScore,
                                ),
                                exerciseCount = quiz.exerciseList?.size ?: 0,
                                isPremiumAccess = quiz.accessType == AccessType.PREMIUM,
                                maxScore = quiz.maximalScore,
                                userScore = quizScore?.score,
                                currentExerciseId = quizStatus?.currentExerciseId,
                                hasUserAnswers = isStarted,
                                categoryId = chapterId,
                                isDownloaded = offlineRepository.isQuizDownloaded(quizId),
                                author = quiz.author?.let { author ->
                                    author.userName.takeIf {
                                        it.isNullOrBlank().not()
                                    }?.let { userName ->
                                        ContentAuthor(
                                            name = userName,
                                            avatarUrl = author.avatar,
                                            verified = author.verified,
                                        )
                                    }
                                }
                            )
                        }
                    } ?: emptyList()

                    // A null result, for example an unknown chapterId, makes the mapped flow throw
                    // instead of emitting an empty chapter.
                    ChapterContent(
                        id = result?.id ?: throw IllegalStateException("Chapter $chapterId not found"),
                        lessonList = lessons,
                        quizList = quizzes
                    )
                }
        }

    /**
     * This function gets sub categories of a category from cloud.
     */
    suspend fun getCategory(categoryId: String, categoryName: String?): SchoolLevel {
        // A null school is reported as a parse failure so callers handle it like a malformed
        // response.
        val cloudCategory = graphQLService.getCurrentUserSchool(categoryId)
            ?: throw ApolloParseException("Cannot get category $categoryId")

        // Only the direct children are kept; for each, just whether it has its own children is
        // recorded, not the children themselves.
        val subCategories = cloudCategory.childrenDataV2?.map { child ->
            val childId = child!!.id
            // An untitled child gets an empty title instead of failing.
            val childName = child.title.orEmpty()

            // Both a null and an empty children list give hasSubCategories false.
            val hasChildrenTree = !child.children.isNullOrEmpty()

            CategoryShort(
                id = childId,
                title = childName,
                hasSubCategories = hasChildrenTree,
            )
        } ?: emptyList()

        // A caller-supplied name wins over the cloud title, and a missing cloud title falls back
        // to an empty name.
        val name = categoryName ?: cloudCategory.title.orEmpty()
        // The flag is true for this one category id and false for every other id.
        val isSampleSection = categoryId == "6373b2eb2d6e8495a1e5ca04"

        return SchoolLevel(
            id = cloudCategory.id,
            name = name,
            classList = subCategories,
            isBtsLevel = isSampleSection,
        )
    }

    companion object {
        /**
         * Used as the log tag when a bookmark sync failure is recorded.
         */
        val TAG = CategoryRepositoryImpl::class.java.simpleName
    }
}
