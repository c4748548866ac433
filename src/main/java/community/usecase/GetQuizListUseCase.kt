package community.usecase

import app.repository.RevisionDataSource

/**
 * Gives the published quizzes of a chapter, from the RevisionDataSource given at construction.
 */
class GetQuizListUseCase(
        private val quizRepository : RevisionDataSource
) {
    suspend operator fun invoke(chapterId: String) = quizRepository.loadSession(chapterId)
}
