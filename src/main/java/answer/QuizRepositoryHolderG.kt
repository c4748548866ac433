/*
 * Wraps a RevisionDataSource given at construction in a private read-only property.
 */
package answer

import app.repository.RevisionDataSource

internal class QuizRepositoryHolderG(
    private val quizRepository: RevisionDataSource
)
