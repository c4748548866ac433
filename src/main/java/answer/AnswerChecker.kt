/*
 * Grades a placeholder question: each placeholder's selected value must equal one of its correct
 * answers, and the selections are saved with the full score or zero.
 */
package answer

import quiz.PlaceholderQuestion
import quiz.Question
import app.repository.RevisionDataSource

class AnswerChecker(private val quizRepository: RevisionDataSource) {

    suspend fun hasCorrectSelections(
        quizId: String,
        quizSessionId: String,
        question: Question<*>,
        userSelections: HashMap<String, String>
    ): Boolean {

        @Suppress("UNCHECKED_CAST")
        val correctAnswers = question.items.filter { it.correct } as List<PlaceholderQuestion>
        // No correct items gives an empty map, which all() accepts, earning the full score.
        val answersPerPlaceholder = correctAnswers.groupBy { placeholderQuestion -> placeholderQuestion.placeholder }
        // Every placeholder needs one of its correct answers selected
        val isSelectionCorrect = answersPerPlaceholder.all { (placeholder, answers) ->
            answers.any { userSelections[placeholder] == it.answer }
        }
        val score = if (isSelectionCorrect) question.score else 0

        quizRepository.saveResults(question.id, quizSessionId, quizId, userSelections, score)
        // A right answer to a zero-score question still returns false.
        return score > 0
    }
}
