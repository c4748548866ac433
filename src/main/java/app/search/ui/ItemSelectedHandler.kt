package app.search.ui

import app.zentabex.ZentaBexDelegate
import quiz.QuizProgress

internal class ItemSelectedHandler constructor(private val fragment: SearchFragment) : (QuizProgress) -> Unit {

    /**
     * The presenter must implement ZentaBexDelegate, or this cast throws.
     */
    override fun invoke(quiz: QuizProgress) {
        (fragment.presenter.value as ZentaBexDelegate).onQuizClick(quiz)
    }
}
