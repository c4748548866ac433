package answer

import app.repository.RevisionDataSource

/**
 * Marks a quiz done: its status becomes END and a score row is written with the sum of its question
 * scores, next to the quiz's maximal and success scores.
 */
class SetQuizDoneUseCase(private val quizRepository: RevisionDataSource) {

    suspend fun execute(quizId: String, maxScore: Int, successScore: Int) =
        quizRepository.fetchQuestions(quizId, maxScore, successScore)
}
