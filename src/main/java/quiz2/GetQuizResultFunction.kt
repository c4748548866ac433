/*
 * Builds the result screen data for one quiz in the selected class. It fetches the quiz, then
 * reads the stored score, user answers and question scores from the local database, and marks
 * which answers the user picked. Every lookup is keyed on the section key resolved first and on
 * the quiz id. The score row's generated id picks which answers and question scores belong to the
 * shown attempt. When quizId is given, it also asks the API for the academy's quiz list to
 * describe the next published quiz.
 */
package quiz2
import com.garrino.education.community.R

import app.api.Status
import category.CategoryMappers
import category.toQuizItem
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import quiz.Exercise
import quiz.IdentifiedPlaceholderQuestion
import quiz.IdentifiedQuestion
import quiz.PlaceholderQuestion
import quiz.Question
import quiz.Quiz
import quiz.QuizResult
import app.graphql.adapter.quizId

/**
 * quizId is optional and is only used to find the next quiz; quizSlug selects the quiz to load.
 */
class GetQuizResultFunction(
    private val repository: LoadingViewModel,
    private val quizId: String?,
    private val quizSlug: String,
) {
    class GetQuizFunction(
        private val repository: LoadingViewModel,
        private val quizSlug: String,
    ) {
        /**
         * Delegates to repository.fetchQuiz with the slug; whatever it throws reaches the caller
         * of the outer invoke.
         */
        suspend operator fun invoke(): Quiz {
            return repository.fetchQuiz(quizSlug)
        }
    }

    suspend operator fun invoke(): QuizResult =
        coroutineScope {
            // Throws a localized error when no class is selected, because every later query needs
            // the section key.
            val section =
                repository.sectionRepository.getSelectedClass()
                    ?: error(repository.context.getString(R.string.error_no_section))
            val databaseProvider = repository.databaseProvider.value
            // Local key for this class and product pair; every score, answer and status query
            // below is scoped to it.
            val sectionPk =
                databaseProvider.findOrCreateSectionId(
                    section.schoolClassId,
                    section.product.id,
                )

            val quizFetch = async { GetQuizFunction(repository, quizSlug)() }

            // Awaited straight away, so the quiz is loaded before any database read; those reads
            // all need quiz.id.
            val quiz = quizFetch.await()

            // Null when no attempt is stored; then scoreId is null, the user score becomes 0 and
            // success is judged on 0.
            val score =
                EntryPoint
                    .dependencies(repository)
                    .database
                    .quizScoreDao()
                    .getQuizScore(sectionPk, quiz.id)

            val scoreId = score?.generatedId
            val userAnswerDao =
                databaseProvider.database.userAnswerDao()

            // Grouped by question id so each question reads its own answers; a question with no
            // answers has no key and falls back to an empty list.
            val allUserAnswers =
                userAnswerDao.getUserAnswers(sectionPk, quiz.id, scoreId).groupBy { it.questionId }

            val unfinishedExercises = mutableListOf<Int>()

            val mappedExercises =
                quiz.exerciseList.indices.map { exerciseIndex ->
                    val exercise = quiz.exerciseList[exerciseIndex]

                    val mappedQuestions =
                        exercise.questionList.map { question ->
                            val questionId = question.id
                            val questionType = question.type
                            val answers = question.answers

                            val mappedAnswers =
                                when (questionType) {
                                    Question.QuestionType.MISSING_TEXT_FREE_TEXT -> {
                                        // A mutable copy, so that each stored answer can fill at
                                        // most one gap. For example, two identical gaps and one
                                        // stored answer leave the first gap selected and the
                                        // second not.
                                        val userAnswer = allUserAnswers[questionId]?.toMutableList() ?: mutableListOf()

                                        val answersMapped =
                                            answers.map {
                                                it as PlaceholderQuestion
                                                val text = it.text
                                                val answerId = it.placeholder

                                                // A stored answer counts only if both its gap id and
                                                // its text match the placeholder answer.
                                                val index =
                                                    userAnswer.indexOfFirst { it.gapId == answerId && it.text == text }

                                                val selected = index != -1

                                                if (selected) {
                                                    userAnswer.removeAt(index)
                                                }

                                                PlaceholderQuestion(
                                                    text,
                                                    answerId,
                                                    it.locked,
                                                    selected,
                                                )
                                            }

                                        // Remaining user answers without a matching gap are appended; those without a gap id are skipped
                                        answersMapped +
                                            userAnswer.mapNotNull { answer ->
                                                answer.gapId?.let {
                                                    // Leftover stored answers become extra unlocked
                                                    // entries with flagged set; a null text becomes an
                                                    // empty string.
                                                    PlaceholderQuestion(answer.text.orEmpty(), it, false, flagged = true)
                                                }
                                            }
                                    }

                                    else -> {
                                        // For other question types, an answer is selected when any
                                        // stored answer for this question has a selectedAnswerId
                                        // equal to its id.
                                        answers.map {
                                            // A plain PlaceholderQuestion is only expected in
                                            // MISSING_TEXT_FREE_TEXT questions, so meeting one
                                            // here aborts the whole result with an error.
                                            when (it) {
                                                is IdentifiedQuestion -> {
                                                    val selected =
                                                        allUserAnswers[questionId].orEmpty().indexOfFirst { answer -> answer.selectedAnswerId == it.id } != -1
                                                    IdentifiedQuestion(
                                                        it.text,
                                                        it.locked,
                                                        it.id,
                                                        selected,
                                                        (it).media,
                                                    )
                                                }

                                                is IdentifiedPlaceholderQuestion -> {
                                                    val selected =
                                                        allUserAnswers[questionId].orEmpty().indexOfFirst { answer -> answer.selectedAnswerId == it.id } != -1
                                                    IdentifiedPlaceholderQuestion(
                                                        it.text,
                                                        it.locked,
                                                        it.id,
                                                        selected,
                                                        it.placeholder,
                                                    )
                                                }

                                                is PlaceholderQuestion ->
                                                    error(
                                                        "Free text answer in question typed as ${questionType.name}",
                                                    )
                                            }
                                        }
                                    }
                                }

                            // Rebuilt with all the original fields except answers, which now carry
                            // the selection state.
                            Question(
                                questionId,
                                questionType,
                                question.text,
                                question.medias,
                                mappedAnswers,
                                question.maxScore,
                                question.explanation,
                            )
                        }

                    // The exercise score is the sum of the stored question scores for this
                    // attempt, with a missing row counting as 0. For example, scores of 1.5 and
                    // none give 1.5.
                    val exerciseScore =
                        exercise.questionList.sumOf {
                            databaseProvider.database.questionScoreDao().getQuestionScore(sectionPk, quiz.id, it.id, scoreId)?.score?.toDouble() ?: 0.0
                        }.toFloat()

                    if (exerciseScore < exercise.questionList.sumOf { it.maxScore }) {
                        unfinishedExercises.add(exerciseIndex)
                    }

                    // maxScore is copied from the exercise itself, not from the sum of the
                    // question maximums.
                    Exercise(
                        id = exercise.id,
                        text = exercise.text,
                        medias = exercise.medias,
                        questionList = mappedQuestions,
                        maxScore = exercise.maxScore,
                        hasLatex = exercise.hasLatex,
                        userScore = exerciseScore,
                    )
                }

            // Next published quiz following this one in the academy's quiz list
            val nextItem =
                quizId?.let {
                    (
                        try {
                            // Any exception from the API turns into null, so nextQuiz is simply
                            // null instead of the whole result failing.
                            repository.apiClient.getAcademyInfo(categoryId = it, false)
                        } catch (e: Exception) {
                            null
                        }
                    )
                        ?.quizzes
                        ?.filter { it?.status == Status.PUBLISHED }
                        ?.let { quizList ->
                            val startIndex = quizList.indexOfFirst { it?.quizId == quiz.id }
                            // If the current quiz is missing from the list, startIndex is -1 and
                            // the search starts at index 0, returning the first published quiz. If
                            // the current quiz is last, the sublist is empty and there is no next
                            // quiz.
                            quizList
                                .subList(startIndex + 1, quizList.size)
                                .firstOrNull { it?.status == Status.PUBLISHED }
                        }
                        ?.let { quizShort ->
                            val statusQuiz =
                                EntryPoint
                                    .dependencies(repository)
                                    .database
                                    .quizStatusDao()
                                    .getQuizStatus(sectionPk, quizShort.quizId)
                            // The next quiz's own latest score row; its generated id selects which
                            // of that quiz's answers are checked.
                            var quizScore =
                                databaseProvider.database.quizScoreDao().getQuizScore(sectionPk, quizShort.quizId)
                            var scoreId = quizScore?.generatedId
                            val statusAnswers = databaseProvider.database.userAnswerDao().getUserAnswers(sectionPk, quizShort.quizId, scoreId).isNotEmpty()
                            // The passed quizId (the academy category) and the download state are
                            // handed to toQuizItem along with the status, score and answer flag.
                            toQuizItem(
                                quizShort,
                                statusQuiz,
                                quizScore?.score,
                                statusAnswers,
                                it,
                                repository.quizAvailabilityChecker.isQuizDownloaded(quizShort.quizId),
                            )
                        }
                }

            // isSuccessful compares against successScore inclusively, so a score of 7 with a
            // successScore of 7 passes. Without a stored score, 0 is used.
            QuizResult(
                quizId = quiz.id,
                quizTitle = quiz.title,
                maxScore = quiz.maximalScore,
                userScore = score?.score ?: 0f,
                isSuccessful = (score?.score ?: 0f) >= quiz.successScore,
                exerciseList = ArrayList(mappedExercises),
                nextQuiz = nextItem,
            )
        }
}
