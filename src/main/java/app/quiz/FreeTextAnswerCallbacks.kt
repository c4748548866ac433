package app.quiz

/**
 * What the exercise screen asks of each of its question fragments (choice, missing text, free
 * text). The three fragments name the same four calls differently: each overrides one name of
 * every group below, and the other names of the group pass the call along the group until it
 * reaches the overridden one. An implementer must override one name of each group.
 */
interface FreeTextAnswerCallbacks {

    /** Whether the user has given every answer the question needs. */
    fun isComplete(): Boolean = areAllPlaceholdersFilled()

    fun areAllPlaceholdersFilled(): Boolean = hasSelectedAnswers()

    fun hasSelectedAnswers(): Boolean = isComplete()

    /** Checks and saves the user's answers of the exercise [exerciseId] of the quiz [quizId]. */
    fun refresh(quizId: String, exerciseId: String) {
        submitQuiz(quizId, exerciseId)
    }

    fun submitQuiz(quizId: String, exerciseId: String) {
        startQuiz(quizId, exerciseId)
    }

    fun startQuiz(quizId: String, exerciseId: String) {
        saveAnswers(quizId, exerciseId)
    }

    fun saveAnswers(quizId: String, exerciseId: String) {
        refresh(quizId, exerciseId)
    }

    /** Whether the answers given are the right ones. */
    fun hasCorrectAnswers(): Boolean = isAnswerSetCorrect()

    fun isAnswerSetCorrect(): Boolean = hasAllAnswersEntered()

    fun hasAllAnswersEntered(): Boolean = areAnswersCorrect()

    fun areAnswersCorrect(): Boolean = hasCorrectAnswers()

    /** Shows the right and wrong answers and stops further edits. */
    fun revealAnswers() {
        clearAnswerViews()
    }

    fun clearAnswerViews() {
        refreshQuestionView()
    }

    fun refreshQuestionView() {
        revealAnswers()
    }
}
