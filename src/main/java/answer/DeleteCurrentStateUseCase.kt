package answer

import app.repository.RevisionDataSource

/**
 * Deletes the answers and question scores stored for a quiz, so that it starts again from scratch.
 */
class DeleteCurrentStateUseCase(private val quizRepository: RevisionDataSource) {

    suspend operator fun invoke(quizId: String) = quizRepository.saveProgress(quizId)
}
