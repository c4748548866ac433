package app.quizresult

import app.repository.RevisionDataSource

/**
 * Gives the quiz result screen the quiz repository it reads the result from.
 */
class GetQuizResultUseCase(val quizRepository: RevisionDataSource)
