package answer

import app.repository.RevisionDataSource
import quiz.Quiz

/**
 * Loads one quiz with its exercises, questions and the answers stored for the current section.
 */
class GetQuizUseCase(private val quizRepository: RevisionDataSource) {

    suspend operator fun invoke(quizId: String): Quiz = quizRepository.updateScore(quizId)
}
