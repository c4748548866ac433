/*
 * Fetches one quiz through QuizNetworkFirstFetch and converts the network model into the domain
 * Quiz, with its exercises, questions, answer items and related lesson. The loader is a suspend
 * function value that takes a CoroutineScope, which the shown code never uses. Conversion runs top
 * down: each exercise maps its questions, each question picks an answer shape by its type, and
 * image assets become Media for questions, answers, explanations and exercises. Null list entries
 * are dropped, missing texts become empty strings, and an unknown quiz or question type aborts the
 * whole load with IllegalStateException.
 */
package quiz2

import app.api.QuestionType
import app.graphql.adapter.id
import app.api.Status
import app.quiz.db.UserAnswerDb
import app.community.graphql.QuizNetworkFirstFetch
import app.community.graphql.QuizQuery
import kotlinx.coroutines.CoroutineScope
import quiz.Exercise
import quiz.Explanation
import quiz.GapItem
import quiz.IdentifiedPlaceholderQuestion
import quiz.IdentifiedQuestion
import quiz.Media
import quiz.PlaceholderQuestion
import quiz.Question
import quiz.Quiz
import quiz.RelatedLesson
import util.executeWithErrorHandling

/**
 * Loads a quiz by its id and maps it to the domain model.
 */
class QuizDetailLoader(
    val repository: QuizRepositoryImpl,
    val quizId: String,
) : suspend (CoroutineScope) -> Quiz {

    override suspend fun invoke(scope: CoroutineScope): Quiz {
        val apiClient = repository.apiClient
        // A null fetch result throws here; a non-null result of another type fails the cast with
        // ClassCastException instead.
        val quiz = executeWithErrorHandling(QuizNetworkFirstFetch(apiClient, false, quizId)) as QuizQuery.Quiz?
            ?: throw IllegalStateException("Cannot find quiz $quizId")

        val exercises = quiz.exerciseListData?.filterNotNull()?.map { exercise ->
            val questions = exercise.questionsData?.filterNotNull()?.map { question ->
                // The backend question type is matched by its position in the enum.
                val questionType = when (question.type.ordinal) {
                    0 -> Question.QuestionType.SELECTABLE_SINGLE_ANSWER
                    1 -> Question.QuestionType.SELECTABLE_MULTIPLE_ANSWER
                    2 -> Question.QuestionType.MISSING_TEXT_SELECTABLE_SINGLE_ANSWER
                    3 -> Question.QuestionType.MISSING_TEXT_SELECTABLE_MULTIPLE_ANSWER
                    4 -> Question.QuestionType.MISSING_TEXT_FREE_TEXT
                    else -> throw IllegalStateException("Unhandled question type")
                }
                val userAnswers = emptyList<UserAnswerDb>()
                val possibleAnswers = question.possibleAnswers?.filterNotNull() ?: emptyList()
                // The answer shape follows the mapped type: plain answer items, gap items merged
                // with user answers, or answer items bound to a gap index.
                val answers = when (questionType.ordinal) {
                    // Only the first asset whose mime starts with image/ becomes the answer's
                    // media; later images are ignored, and no image gives null.
                    0, 1 -> possibleAnswers.map { answer ->
                        val media = answer.okulusAssets
                            ?.firstOrNull { it != null && it.mime?.startsWith("image/") == true }
                            ?.let { asset -> Media(asset.id, asset.mime ?: "", asset.s3swhUrl) }
                        IdentifiedQuestion(answer.text ?: "", answer.isCorrect, answer.id, false, media)
                    }
                    2 -> {
                        // Each possible answer consumes at most one user answer with the same gap
                        // and text. So two identical user answers mark two identical possible
                        // answers as selected, not one answer twice.
                        val remainingUserAnswers = userAnswers.toMutableList()
                        val gapItems = ArrayList<GapItem>()
                        for (answer in possibleAnswers) {
                            val index = remainingUserAnswers.indexOfFirst {
                                it.gapId == answer.gapIndex && it.text == answer.text
                            }
                            val isSelected = if (index != -1) {
                                remainingUserAnswers.removeAt(index)
                                true
                            } else {
                                false
                            }
                            val gapIndex = answer.gapIndex
                            // Possible answers without a gap index are dropped, even if they
                            // consumed a user answer above.
                            if (gapIndex != null) {
                                gapItems.add(PlaceholderQuestion(answer.text ?: "", gapIndex, answer.isCorrect, isSelected))
                            }
                        }
                        // User answers that match no possible answer are added as selected, wrong items.
                        for (userAnswer in remainingUserAnswers) {
                            val gapId = userAnswer.gapId
                            if (gapId != null) {
                                gapItems.add(PlaceholderQuestion(userAnswer.text ?: "", gapId, false, true))
                            }
                        }
                        gapItems
                    }
                    // Answers without a gap index are skipped here as well.
                    3, 4 -> possibleAnswers.mapNotNull { answer ->
                        answer.gapIndex?.let { gapIndex ->
                            IdentifiedPlaceholderQuestion(answer.text ?: "", answer.isCorrect, answer.id, false, gapIndex)
                        }
                    }
                    else -> throw IllegalStateException("Unhandled question type")
                }
                val text = question.text ?: ""
                // Non-image assets are filtered out, and mapNotNull drops any asset whose mime is
                // null. A null asset list leaves medias null rather than empty.
                val medias = question.okulusAssets
                    ?.filter { it?.mime?.startsWith("image/") == true }
                    ?.mapNotNull { asset -> asset?.mime?.let { mime -> Media(asset.id, mime, asset.s3swhUrl) } }
                // toInt truncates the score, so 2.7 becomes 2.
                val score = question.score.value.toInt()
                val explanation = question.explanation
                val explanationMedias = explanation.okulusAssets
                    ?.filter { it?.mime?.startsWith("image/") == true }
                    ?.mapNotNull { asset -> asset?.mime?.let { mime -> Media(asset.id, mime, asset.s3swhUrl) } }
                // The ArrayList constructor copies each media list; a null source stays null.
                Question(question.id, questionType, text, medias?.let { ArrayList(it) }, answers, score, Explanation(explanation.text, explanationMedias?.let { ArrayList(it) }))
            }?.toList() ?: emptyList()

            // The maximum sums the raw scores before truncation. Two questions of 1.5 give 3 here,
            // although each question's own score truncates to 1. Null questions and null scores
            // are skipped.
            val maxScore = exercise.questionsData?.mapNotNull { it?.score?.value }?.sum() ?: 0.0
            val firstQuestion = exercise.questionsData?.firstOrNull()
            // firstQuestion may itself be a null entry, in which case isQcm is false.
            val isQcm = firstQuestion?.type == QuestionType.QCM_SINGLE || firstQuestion?.type == QuestionType.QCM_MULTIPLE
            // A QCM exercise without its own text shows the text of its first question.
            val text = if (exercise.text.isNullOrEmpty() && isQcm) firstQuestion?.text else exercise.text
            val exerciseMedias = exercise.okulusAssets
                ?.filter { it?.mime?.startsWith("image/") == true }
                ?.mapNotNull { asset -> asset?.mime?.let { mime -> Media(asset.id, mime, asset.s3swhUrl) } }
            Exercise(exercise.id, text, exerciseMedias?.let { ArrayList(it) }, questions, maxScore.toInt(), exercise.containsLatex, null)
        } ?: emptyList()

        val relatedLesson = quiz.relatedActivitiesData
            ?.firstOrNull { it?.onLesson?.status == Status.PUBLISHED }
            ?.let { datum ->
                val lesson = datum.onLesson!!
                RelatedLesson(lesson.id, lesson.title)
            }

        return Quiz(quiz.id, quiz.title, exercises, quiz.maximalScore, quiz.successScore, relatedLesson)
    }
}
