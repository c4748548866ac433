/*
 * Takes a RevisionDataSource at construction and keeps it as a private property.
 */
package answer

import app.repository.RevisionDataSource

internal class QuizRepositoryHolderK(
    private val quizRepository: RevisionDataSource
)
