/*
 * Grades a choice question by comparing the user's selected ids with the ids of its correct items,
 * then saves the selection with the full score or zero; the extension forwards an exercise id as
 * the session id.
 */
package answer

import quiz.GapItem
import quiz.Question
import app.repository.RevisionDataSource

class SelectionChecker(
    private val quizRepository: RevisionDataSource,
) {

    suspend fun isSelectionCorrect(
        quizId: String,
        quizSessionId: String,
        question: Question<*>,
        userSelection: List<String>
    ): Boolean {

        @Suppress("UNCHECKED_CAST")
        val correctAnswers = question.items.filter { it.correct } as List<GapItem>
        val correctAnswersIds = correctAnswers.map { item -> item.id }
        // Selection order is ignored: with correct ids [a, b], the selection [b, a] passes, while
        // [a] and [a, b, c] fail.
        val isSelectionCorrect = userSelection.size == correctAnswersIds.size &&
            correctAnswersIds.containsAll(userSelection)
        val score = if (isSelectionCorrect) question.score else 0

        quizRepository.saveAnswers(question.id, quizSessionId, quizId, userSelection, score)
        return score > 0
    }
}

/** Checks the selected answers of a question and saves them with their score; true when right. */
suspend fun SelectionChecker.correctAndSaveAnswer(
    quizId: String,
    exerciseId: String,
    question: Question<*>,
    selection: List<String>,
): Boolean = isSelectionCorrect(quizId, exerciseId, question, selection)
