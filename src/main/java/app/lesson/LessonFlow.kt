/*
 * Turns each lesson result from an upstream GraphQL flow into a domain Lesson, adding locally
 * stored quiz progress for the user's selected class section. LessonFlow.collect wraps the
 * downstream collector in LessonFlowCollector, so each upstream value is mapped and re-emitted one
 * to one. For every value the collector reads the selected class, resolves the section id in the
 * user database, then reads quiz score, status and answers for each related quiz. A missing class
 * selection or a null lesson ends the collection with an IllegalStateException.
 */
package app.lesson

import com.garrino.education.community.R
import app.community.graphql.LessonQuery
import app.api.AccessType
import app.course.ContentAuthor
import app.lesson.model.Lesson
import app.course.QuizShort
import category.CategoryMappers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.graphql.adapter.id
import app.graphql.adapter.medias
import app.graphql.adapter.video

/**
 * Cold flow: each collect starts a fresh collection of upstream; only the repository and its
 * lazily opened database are shared between collections.
 */
class LessonFlow(
    private val upstream: Flow<LessonQuery.Lesson?>,
    private val repository: LessonRepositoryImpl,
    private val lessonId: String,
) : Flow<Lesson> {
    override suspend fun collect(collector: FlowCollector<Lesson>) {
        upstream.collect(
            collector = LessonFlowCollector(collector, repository, lessonId),
        )
    }

    private class LessonFlowCollector(
        private val collector: FlowCollector<Lesson>,
        private val repository: LessonRepositoryImpl,
        private val lessonId: String,
    ) : FlowCollector<LessonQuery.Lesson?> {
        override suspend fun emit(value: LessonQuery.Lesson?) {
            // error throws IllegalStateException with the localized message; this check runs
            // before the null check on value, so a missing class selection is reported even when
            // the lesson itself is null.
            val sampleId = repository.userConfigRepository.getSelectedClass() ?: error(
                repository.context.getString(R.string.sync_toast_no_section_description),
            )

            val userDatabase = repository.database.value

            // All local progress rows are keyed by this section id, so a different selected class
            // yields a different, possibly empty, set of scores and statuses.
            val sectionId =
                userDatabase.findOrCreateSectionId(
                    sampleId.schoolClassId,
                    sampleId.product.id,
                )

            // Activities that are not quizzes map to null and are dropped by mapNotNull; a null
            // activity list gives an empty quiz list.
            val relatedActivities =
                value
                    ?.relatedActivitiesData?.filterNotNull()?.mapNotNull {
                        if (it.onQuiz != null) {
                            val quiz = it.onQuiz
                            val score =
                                userDatabase
                                    .database()
                                    .quizScoreDao()
                                    .getQuizScore(sectionId, quiz.id)

                            val status =
                                userDatabase
                                    .database()
                                    .quizStatusDao()
                                    .getQuizStatus(sectionId, quiz.id)

                            // Answers are looked up for the attempt named by the score's
                            // generatedId, which is null when no score row exists.
                            val answers =
                                userDatabase.database().userAnswerDao().getUserAnswers(
                                    sectionId,
                                    quiz.id,
                                    score?.generatedId,
                                )
                            val hasAnswers = answers.isNotEmpty()
                            // A missing score row counts as 0f, so a quiz with only a status row
                            // is rated as toProgressStatus(status, 0f, successScore).
                            val progressState =
                                CategoryMappers.toProgressStatus(
                                    status?.status,
                                    score?.score ?: 0f,
                                    quiz.successScore,
                                )
                            QuizShort(
                                id = quiz.id,
                                title = quiz.title,
                                progress = progressState,
                                exerciseCount = quiz.exerciseList?.size ?: 0,
                                isPremiumAccess = quiz.accessType == AccessType.PREMIUM,
                                maxScore = quiz.maximalScore,
                                userScore = score?.score,
                                currentExerciseId = status?.currentExerciseId,
                                hasUserAnswers = hasAnswers,
                                categoryId = null,
                                isDownloaded = false,
                                author =
                                    quiz.author?.let { author ->
                                        author.userName?.let {
                                            // A blank or missing user name yields no author at
                                            // all, even when an avatar or verified flag is
                                            // present.
                                            if (it.isNotBlank()) {
                                                ContentAuthor(
                                                    name = it,
                                                    avatarUrl = author.avatar,
                                                    verified = author.verified,
                                                )
                                            } else {
                                                null
                                            }
                                        }
                                    },
                            )
                        } else {
                            null
                        }
                    } ?: emptyList()

            // For a null value this throws only after relatedActivities has already fallen back to
            // an empty list, so no quiz queries run for it.
            val serverLesson =
                checkNotNull(value) {
                    "Could not find lesson $lessonId"
                }

            // Only YouTube-hosted videos are kept
            val videoUrlList =
                serverLesson.medias
                    ?.filter {
                        // The provider must match exactly, case included; other providers and
                        // entries without a video are dropped.
                        it?.video?.provider == "YouTube"
                    }?.mapNotNull {
                        // Matching entries whose url is null are skipped rather than failing the
                        // emission.
                        it?.video?.url
                    } ?: emptyList()

            val audioUrl =
                serverLesson.okulusAssets
                    ?.firstOrNull {
                        // Takes the first asset whose MIME type starts with "audio/"; audioUrl is
                        // null when none matches.
                        it?.mime?.startsWith("audio/") == true
                    }?.s3swhUrl
            // Only the first PDF is considered; if it has no asset, pdfUrl is null even when later
            // PDFs have one.
            val pdfUrl = serverLesson.pdfs?.firstOrNull()?.okulusAsset?.s3swhUrl

            // The lesson's premium flag is fixed to false here, while each related quiz takes its
            // own flag from its access type.
            collector.emit(
                value =
                    Lesson(
                        id = serverLesson.id,
                        name = serverLesson.title,
                        content = serverLesson.html,
                        videoUrlList = videoUrlList,
                        audioUrl = audioUrl,
                        pdfUrl = pdfUrl,
                        isPremiumAccess = false,
                        relatedQuizList = relatedActivities,
                    ),
            )
        }
    }
}
