/*
 * Builds the paper list for one category as a suspend function that takes a CoroutineScope and
 * returns a Flow of SolbeNix items. It first resolves the selected class to a local section id,
 * then maps each GraphQL emission of the category's papers. A paper is dropped if its type is
 * unrecognised, if it is not published, or if it has neither a usable PDF nor HTML. PDF papers
 * become UrlItem; HTML papers become LessonItem, whose quizzes are enriched with this section's
 * stored score, status and bookmarks. loadPaperSummaries runs the class with its receiver scope.
 */
package app.solbenix

import com.garrino.education.community.R
import app.api.AccessType
import app.api.Status
import app.api.SolbeNixType
import app.community.graphql.SolbeNixListQuery
import app.community.graphql.getSolbeNixList
import app.graphql.adapter.id
import app.course.ContentAuthor
import app.course.QuizShort
import app.lesson.model.Lesson
import category.toProgressStatus
import content.LessonItem
import content.PaperFilter as PaperType
import content.SolbeNix
import content.UrlItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

// Loads the training papers of a category and maps them to PDF or lesson items for the current section.
internal class SolbeNixListSuspend(
    private val repository: SolbeNixRepositoryImpl,
    private val categoryId: String
) : suspend (CoroutineScope) -> Flow<List<SolbeNix>> {
    override suspend fun invoke(scope: CoroutineScope): Flow<List<SolbeNix>> {
        // With no selected class, this throws an IllegalStateException with a localized message
        // before any request is made, so no flow is returned.
        val currentSection = repository.userConfigRepository.getSelectedClass()
            ?: throw IllegalStateException(repository.context.getString(R.string.section_is_unknown))
        // Resolved once per invocation and captured by the map lambda, so every emission looks up
        // quiz data for the same section.
        val sectionId = repository.db.findOrCreateSectionId(
            sectionName = currentSection.schoolClassId,
            product = currentSection.product.id,
        )

        // flowOn only moves the upstream GraphQL flow to Dispatchers.IO. The map below, including
        // its database calls, runs in the collector's context.
        return repository.graphQLService.getSolbeNixList(categoryId)
            .flowOn(Dispatchers.IO)
            .map { paperData ->
                paperData.mapNotNull { paper ->
                    val paperType = when (paper.type) {
                        // Only these three types are kept. The else branch returns null from
                        // mapNotNull, which drops the paper.
                        SolbeNixType.SUBJECT -> PaperType.SUBJECT
                        SolbeNixType.CORRECTION -> PaperType.CORRECTION
                        SolbeNixType.SUBJECT_AND_CORRECTION -> PaperType.SUBJECT_AND_CORRECTION
                        else -> return@mapNotNull null
                    }
                    val id = paper.id
                    val title = paper.title
                    val status = paper.status
                    val year = paper.year
                    // Any access type other than PREMIUM counts as free. The same flag also drives
                    // the lesson's showIcon.
                    val isPremium = paper.accessType == AccessType.PREMIUM
                    // The PDF check runs first, so a published paper that has both a non-blank PDF
                    // URL and HTML becomes a UrlItem. Both branches require PUBLISHED status.
                    if (paper.document?.okulusAsset?.mime == "application/pdf" && paper.document.okulusAsset.s3Url.isNotBlank() && status == Status.PUBLISHED) {
                        UrlItem(
                            id = id,
                            title = title,
                            paperType = paperType,
                            year = year,
                            isPremium = isPremium,
                            url = paper.document.okulusAsset.s3Url,
                        )
                    } else if (paper.html != null && paper.html.isNotBlank() && status == Status.PUBLISHED) {
                        // Videos are the URLs of asset links whose provider is exactly "YouTube",
                        // with null URLs skipped. The audio is the s3swhUrl of the first asset
                        // whose mime starts with "audio/", or null. Null activities and activities
                        // without onQuiz are dropped, and no related data gives an empty quiz
                        // list.
                        LessonItem(
                            paperId = id,
                            title = title,
                            paperType = paperType,
                            year = year,
                            isPremium = isPremium,
                            lesson = Lesson(
                                lessonId = id,
                                title = title,
                                html = paper.html,
                                videos = paper.assetLinks?.filter { asset -> asset?.media?.provider == "YouTube" }?.mapNotNull { asset -> asset?.media?.url } ?: emptyList(),
                                audioUrl = paper.okulusAssets?.firstOrNull { it?.mime?.startsWith("audio/") == true }?.s3swhUrl,
                                translations = null,
                                showIcon = isPremium,
                                quizShortList = paper.relatedActivitiesData?.filterNotNull()?.mapNotNull<SolbeNixListQuery.RelatedActivities, QuizShort> { relatedActivity ->
                                    relatedActivity.onQuiz?.let { quiz ->
                                        val quizScore = repository.db.getDatabase().quizScoreDao().getQuizScore(sectionId, quiz.id)
                                        // currentExerciseId from the stored status becomes the
                                        // resume position, and it is null when the quiz was never
                                        // started.
                                        val quizStatus = repository.db.getDatabase().quizStatusDao().getQuizStatus(sectionId, quiz.id)
                                        // Bookmarks are matched on the section, the quiz and the
                                        // stored score's generatedId, which is null when no score
                                        // exists.
                                        val hasUserAnswers = repository.db.getDatabase().bookmarkDao().getBookmarks(sectionId, quizId = quiz.id, quizScore = quizScore?.generatedId).isNotEmpty()
                                        // The progress status comes from the stored status, a
                                        // score of 0.0f when none is stored, and the quiz's
                                        // successScore. For example, no stored score and no stored
                                        // status gives null.toProgressStatus(0.0f, successScore).
                                        QuizShort(
                                            uid = quiz.id,
                                            title = quiz.title,
                                            progressStatus = quizStatus?.status.toProgressStatus(quizScore?.score
                                                ?: 0.0f, quiz.successScore),
                                            maxStepCount = quiz.exerciseList?.size ?: 0,
                                            maximalScore = quiz.maximalScore,
                                            score = quizScore?.score,
                                            currentStepPosition = quizStatus?.currentExerciseId,
                                            hasUserAnswers = hasUserAnswers,
                                            hasPendingMemos = null,
                                            isFree = false,
                                            contentAuthor = quiz.author?.let { author ->
                                                author.userName?.takeIf { name -> name.isNotBlank() }?.let { name ->
                                                    ContentAuthor(userName = name, avatar = author.avatar, verified = author.verified)
                                                }
                                            },
                                        )
                                    }
                                } ?: emptyList(),
                            ),
                        )
                    } else null
                }.sortedBy { it.position }
                    // highest position first
                    .let { list ->
                        if (list.size > 1) list.reversed()
                        else list
                    }
            }
    }
}

/**
 * The papers of a category as SolbeNixRepositoryImpl.getPaperSummaries gives them.
 */
internal suspend fun CoroutineScope.loadPaperSummaries(repository: SolbeNixRepositoryImpl, categoryId: String) =
    SolbeNixListSuspend(repository, categoryId)(this)
