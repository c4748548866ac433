package community.usecase

import app.repository.RevisionDataSource

/**
 * Holds the RevisionDataSource given at construction, as quizRepository, and nothing else.
 */
class GetQuizListUseCase(
        private val quizRepository : RevisionDataSource
) {
}
