/*
 * Keeps a RevisionDataSource passed to the constructor as a private property.
 */
package answer

import app.repository.RevisionDataSource

internal class QuizRepositoryHolderH(
    private val quizRepository: RevisionDataSource
)
