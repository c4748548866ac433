/*
 * Holds a RevisionDataSource, supplied on construction, in a private val.
 */
package answer

import app.repository.RevisionDataSource

internal class QuizRepositoryHolderJ(
    private val quizRepository: RevisionDataSource
)
