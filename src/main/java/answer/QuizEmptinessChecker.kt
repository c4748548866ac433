/*
 * Treats the repository as empty when storeRecord() returns a value below one.
 */
package answer

import app.repository.RevisionDataSource

internal class QuizEmptinessChecker(private val quizRepository: RevisionDataSource) {

    suspend fun isEmpty(): Boolean {
        return quizRepository.storeRecord() < 1
    }
}
