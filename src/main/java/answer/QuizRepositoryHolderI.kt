/*
 * Stores the given RevisionDataSource in a private, read-only constructor property.
 */
package answer

import app.repository.RevisionDataSource

internal class QuizRepositoryHolderI(
    private val quizRepository: RevisionDataSource
)
