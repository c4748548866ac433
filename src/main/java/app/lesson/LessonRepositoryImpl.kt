/*
 * Implements LessonRepository by building Apollo queries that watch both cache and network,
 * wrapping them in retried data flows moved onto the IO dispatcher, and then in LessonListFlow or
 * LessonFlow for local progress. Those adapters read context, userConfigRepository and database
 * directly, so these members are shared with them. Lesson progress is written into the local
 * lesson status table for the selected section.
 */
package app.lesson

import android.content.Context
import app.bookmark.BookmarkSync
import app.community.graphql.GraphqlApiClient
import app.community.graphql.LessonFlow as LessonDataFlow
import app.community.graphql.LessonListFlow as LessonListDataFlow
import app.community.graphql.LessonListQuery
import app.community.graphql.LessonQuery
import app.course.LessonProgress
import app.course.LessonShort
import app.lesson.model.LessonRepository
import app.model.UserConfigRepository
import app.util2.retryFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import quiz.storage.UserDatabaseProvider
import app.quiz.db.LessonStatusDb
import com.garrino.education.community.R
import quiz.storage.LessonStatus

class LessonRepositoryImpl(
    val context: Context,
    private val graphQLService: GraphqlApiClient,
    val userConfigRepository: UserConfigRepository,
    private val bookmarkRepository: BookmarkSync,
) : LessonRepository {
    /**
     * Kotlin's default lazy is synchronized, so the database is created once on first access and
     * reused by this repository and both flow adapters.
     */
    val database = lazy { UserDatabaseProvider.FACTORY.create(context) }

    override suspend fun getLessonList(categoryId: String): Flow<List<LessonShort>> =
        withContext(Dispatchers.IO) {
            // The bookmark sync runs on every call before the lesson list query is built.
            bookmarkRepository.sync(true)

            val apolloClient = graphQLService.buildClient()
            val query = LessonListQuery(categoryId)
            val queriedFlow = graphQLService.watchCacheAndNetwork(apolloClient.query(query))

            // flowOn moves only the query and retry stages onto IO.
            val serverFlow =
                LessonListDataFlow(queriedFlow).retryFlow().flowOn(Dispatchers.IO)

            // The status lookups in LessonListFlow sit below flowOn, so they run in the dispatcher
            // of whichever coroutine collects the returned flow.
            LessonListFetcher.LessonListFlow(serverFlow, this@LessonRepositoryImpl)
        }

    /**
     * Not suspending: client and query are built at once, but no request is made until the
     * returned flow is collected.
     */
    override fun getLesson(lessonId: String): LessonFlow {
        val apolloClient = graphQLService.buildClient()
        val query = LessonQuery(lessonId)
        val queriedFlow = graphQLService.watchCacheAndNetwork(apolloClient.query(query))

        val serverFlow =
            LessonDataFlow(queriedFlow).retryFlow().flowOn(Dispatchers.IO)

        return LessonFlow(serverFlow, this@LessonRepositoryImpl, lessonId)
    }

    override suspend fun updateLessonProgress(
        lessonId: String,
        progress: LessonProgress,
    ) {
        // The database write is blocking, so it is shifted off the caller's dispatcher.
        withContext(Dispatchers.IO) {
            saveLessonProgress(progress, lessonId)
        }
    }

    /**
     * Writes the local status of the lesson in the current section. The row is marked as changed
     * locally, so the next progress sync sends it.
     */
    private fun saveLessonProgress(progress: LessonProgress, lessonId: String) {
        // Unlike the flows, a missing selection here throws with the error_no_section message.
        val section = userConfigRepository.getSelectedClass()
            ?: throw IllegalStateException(context.getString(R.string.error_no_section))
        val provider = database.value
        val sectionId = provider.findOrCreateSectionId(section.schoolClassId, section.product.id)
        // Exhaustive mapping from the public progress values to the stored statuses; a new
        // LessonProgress value will not compile until it is mapped.
        val status = when (progress) {
            LessonProgress.READY -> LessonStatus.READY
            LessonProgress.IN_PROGRESS -> LessonStatus.PROGRESS
            LessonProgress.DONE -> LessonStatus.END
        }
        provider.database.lessonStatusDao().upsert(LessonStatusDb(lessonId, sectionId, status))
    }
}
