package quiz2

import android.content.Context
import app.bookmark.BookmarkSync
import app.community.graphql.GraphqlApiClient
import app.course.QuizShort
import app.model.UserConfigRepository
import offline.data.OfflineContentRepository
import app.repository.RevisionDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import quiz.Quiz
import quiz.QuizResult
import quiz.storage.UserDatabaseProvider

/**
 * The quiz repository. The quiz and the quiz lists come from the GraphQL API; progress, answers and
 * scores are stored in the "user" database under the section of the selected class. The bodies of
 * the database writes are the coroutine classes of this package (DeleteCurrentStateLambda, ...).
 */
class QuizRepositoryImpl(
    @JvmField val context: Context,
    val apiClient: GraphqlApiClient,
    @JvmField val sectionRepository: UserConfigRepository,
    val quizAvailabilityChecker: OfflineContentRepository,
    val bookmarkRepository: BookmarkSync,
) : RevisionDataSource {

    /**
     * The "user" database, opened on first use.
     */
    @JvmField
    val databaseLazy: Lazy<UserDatabaseProvider> = lazy { UserDatabaseProvider.Factory().create(context) }

    val databaseProvider: Lazy<UserDatabaseProvider> get() = databaseLazy

    val userDatabaseProvider: Lazy<UserDatabaseProvider> get() = databaseLazy

    val syncBookmarksUseCase: BookmarkSync get() = bookmarkRepository

    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> onIo(block: Any): T =
        withContext(Dispatchers.IO, block as suspend CoroutineScope.() -> T)

    override suspend fun fetchQuestions(quizId: String, score: Int, maxScore: Int) {
        withContext(Dispatchers.IO) { SetQuizDoneFunction(this@QuizRepositoryImpl, quizId, score, maxScore)() }
    }

    /**
     * The coroutine writes its first id into the status row's quiz id and its second into the
     * current exercise id.
     */
    override suspend fun findTopic(quizId: String, exerciseId: String) {
        onIo<Any?>(SetCurrentExerciseIdLambda(this, quizId, exerciseId, null))
    }

    override suspend fun loadSession(categoryId: String): Flow<List<QuizShort>> =
        withContext(Dispatchers.IO) { QuizListLoader(this@QuizRepositoryImpl, categoryId).invoke(this) }

    override suspend fun saveAnswers(questionId: String, exerciseId: String, quizId: String, answerIds: List<String>, score: Int) {
        onIo<Any?>(SaveAnswerListLambda(this, answerIds, quizId, exerciseId, questionId, score, null))
    }

    override suspend fun saveProgress(exerciseId: String) {
        onIo<Any?>(DeleteCurrentStateLambda(this, exerciseId, null))
    }

    override suspend fun saveResults(questionId: String, exerciseId: String, quizId: String, answers: HashMap<String, String>, score: Int) {
        onIo<Any?>(SaveAnswerMapLambda(this, answers, quizId, exerciseId, questionId, score, null))
    }

    override suspend fun storeRecord(): Int = onIo(NbQuizDoneLambda(this, null))

    override suspend fun updateScore(quizId: String): Quiz = fetchQuiz(quizId)

    suspend fun fetchQuiz(quizId: String): Quiz =
        withContext(Dispatchers.IO) { QuizDetailLoader(this@QuizRepositoryImpl, quizId).invoke(this) }

    override suspend fun getQuizResult(quizId: String, categoryId: String?): QuizResult =
        withContext(Dispatchers.IO) { GetQuizResultFunction(this@QuizRepositoryImpl, categoryId, quizId)() }
}
