package answer

import app.repository.RevisionDataSource

/**
 * Stores the exercise a quiz resumes at.
 */
class SetCurrentExerciseIdUseCase(private val quizRepository: RevisionDataSource) {

    suspend fun execute(quizId: String, exerciseId: String) = quizRepository.findTopic(quizId, exerciseId)
}
