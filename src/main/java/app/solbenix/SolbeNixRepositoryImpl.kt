/*
 * Loads training papers over GraphQL and turns each into either a downloaded PDF file item or a
 * lesson item enriched with the user's stored quiz progress. Each public suspend method switches
 * to Dispatchers.IO before touching the network or the lazily created user database. getSolbeNix
 * needs a selected class first, because the section id derived from it keys every score, status
 * and bookmark lookup that buildSolbeNix makes.
 */
package app.solbenix

import com.garrino.education.community.R
import android.content.Context
import app.api.AccessType
import app.api.Status
import app.community.graphql.GraphqlApiClient
import app.community.graphql.SolbeNix
import app.community.graphql.SolbeNixQuery
import app.course.ContentAuthor
import app.course.QuizShort
import app.graphql.adapter.id
import app.lesson.model.Lesson
import app.model.UserConfigRepository
import app.search.model.SearchViewItem
import category.CategoryMappers
import data.file.FileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import quiz.storage.UserDatabaseProvider
import data.trainingpaper.TrainingPaperRepository as SolbeNixRepository
import kotlinx.coroutines.flow.Flow

class SolbeNixRepositoryImpl(
    internal val context: Context,
    internal val graphQLService: GraphqlApiClient,
    internal val userConfigRepository: UserConfigRepository,
    private val fileRepository: FileRepository
) : SolbeNixRepository {

    /**
     * The database is created on first access, so constructing the repository opens nothing;
     * database and db both return this one instance.
     */
    private val dbLazy by lazy {
        UserDatabaseProvider.FACTORY.create(context)
    }
    private val database: UserDatabaseProvider
        get() = dbLazy

    /** The database as SolbeNixListSuspend reads it. */
    internal val db: UserDatabaseProvider
        get() = dbLazy

    override suspend fun getPaperSummaries(categoryId: String): Flow<List<content.SolbeNix>> =
        withContext(Dispatchers.IO) {
            // The labelled this passes the repository itself, since inside withContext a bare this
            // would be the coroutine scope.
            loadPaperSummaries(this@SolbeNixRepositoryImpl, categoryId)
        }

    override suspend fun checkIfSubjectHasTrainingPapers(subjectId: String) =
        withContext(Dispatchers.IO) {
            graphQLService.hasContent(subjectId)
        }

    override suspend fun getSolbeNix(paperId: String) =
        withContext(Dispatchers.IO) {
            val section = userConfigRepository.getSelectedClass()
                ?: throw IllegalStateException(context.getString(R.string.error_no_selected_class))
            // The section id comes from the selected class's school class id and product id.
            val schoolClassSectionId = database.findOrCreateSectionId(
                section.schoolClassId, section.product.id
            )
            // A null from execute means no paper for this id and ends the call with an exception.
            val solbeNix = SolbeNix(graphQLService, paperId).execute()
                ?: throw IllegalStateException("No paper found for $paperId")
            buildSolbeNix(solbeNix, schoolClassSectionId)
                ?: throw IllegalStateException("No valid paper for $paperId")
        }

    // Published PDF papers are downloaded as files; published HTML papers become lessons.
    private suspend fun buildSolbeNix(
        paper: SolbeNixQuery.SolbeNix,
        schoolClassSectionId: Int
    ) = with(paper) {
        // The PDF branch needs all three: mime exactly "application/pdf", a non-blank s3Url and
        // the paper's own status PUBLISHED; failing any, the HTML branch is tried.
        val asset = document?.okulusAsset?.takeIf { asset ->
            asset.mime == "application/pdf" && !asset.s3Url.isNullOrBlank()
                    && status == Status.PUBLISHED
        }
        if (asset != null) {
            // The !! holds because takeIf already required a non-blank s3Url; the file is
            // downloaded under the paper's id.
            val filePath = fileRepository.downloadFile(id, asset.s3Url!!)
            SearchViewItem.FileItem(filePath)
        } else if (!html.isNullOrBlank() && status == Status.PUBLISHED) {
            // Null entries and activities with no quiz are dropped, and a null activity list
            // yields an empty quiz list.
            val quizzes = relatedActivitiesData?.filterNotNull()
                ?.mapNotNull { it.onQuiz }?.map { quizData ->
                    val quizId = quizData.id
                    val quizScore =
                        database.quizScoreDao().getQuizScore(schoolClassSectionId, quizId)
                    val quizStatus =
                        database.quizStatusDao().getQuizStatus(schoolClassSectionId, quizId)
                    // With no stored score the generatedId passed here is null.
                    val hasBookmarks = database.bookmarkDao()
                        .getBookmarks(schoolClassSectionId, quizId, quizScore?.generatedId)
                        .isNotEmpty()
                    val userScore = quizScore?.score
                    // Progress treats a missing score as 0f, so with no score row it is
                    // toProgressStatus(status, 0f, successScore), while userScore itself stays
                    // null.
                    QuizShort(
                        id = quizId,
                        title = quizData.title,
                        progress = CategoryMappers.toProgressStatus(
                            quizStatus?.status, userScore ?: 0f, quizData.successScore
                        ),
                        exerciseCount = quizData.exerciseList?.size ?: 0,
                        maxScore = quizData.maximalScore,
                        userScore = userScore,
                        currentExerciseId = quizStatus?.currentExerciseId,
                        hasUserAnswers = hasBookmarks,
                        categoryId = null,
                        isDownloaded = false,
                        author = quizData.author?.userName?.takeIf { it.isNotBlank() }?.let {
                            // An author is built only when userName is non-blank.
                            ContentAuthor(
                                it,
                                quizData.author.avatar,
                                quizData.author.verified
                            )
                        }
                    )
                } ?: emptyList()
            // Only media whose provider equals "YouTube" exactly contribute their urls; a null
            // asset list gives an empty video list.
            val assetUrls = assetLinks
                ?.filterNotNull()?.mapNotNull { it.media }
                ?.filter { it.provider == "YouTube" }?.mapNotNull { it.url }
            // The html!! holds because this branch required non-blank html; the audio URL is the
            // s3swhUrl of the first asset whose mime starts with "audio/".
            SearchViewItem.LessonItem(
                Lesson(
                    id = id,
                    name = title,
                    content = html!!,
                    videoUrlList = assetUrls ?: emptyList(),
                    audioUrl = okulusAssets?.firstOrNull { asset ->
                        asset?.mime?.startsWith("audio/") == true
                    }?.s3swhUrl,
                    pdfUrl = null,
                    isPremiumAccess = accessType == AccessType.PREMIUM,
                    relatedQuizList = quizzes
                )
            )
        } else {
            // A null here makes `getSolbeNix` throw "No valid paper".
            null
        }
    }
}
