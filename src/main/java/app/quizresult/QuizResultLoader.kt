/*
 * Fetches one quiz result through the view model's repository, keyed by quiz id and an optional
 * category id. It builds a QuizResultModel with the exercises mapped to ExerciseModel, so
 * isPremiumAccess keeps its default of false.
 */
package app.quizresult

import app.quiz.ExerciseModelMapper
import com.garrino.education.community.revision.quiz.result.QuizResultViewModel

internal class QuizResultLoader(
    private val viewModel: QuizResultViewModel,
    private val quizId: String,
    private val categoryId: String?
) {

    suspend fun load(): QuizResultModel {
        val quizResult = viewModel.getQuizResult.quizRepository.getQuizResult(quizId, categoryId)
        val exerciseList = ExerciseModelMapper.toExerciseModels(quizResult.exerciseList)
        return QuizResultModel(
            quizId = quizResult.quizId,
            quizTitle = quizResult.quizTitle,
            maxScore = quizResult.maxScore,
            userScore = quizResult.userScore,
            isSuccessful = quizResult.isSuccessful,
            exerciseList = exerciseList,
            nextQuiz = quizResult.nextQuiz
        )
    }
}
