package quiz.answer

import android.view.ViewTreeObserver
import app.ui4.loadMedia
import quiz.Media

/**
 * Loads an answer's image into its media icon once the answer view is laid out, when the icon's
 * width is known; it then stops listening.
 */
class GetQuiz(
    private val answerView: AnswerView,
    private val media: Media,
    private val quizId: String,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        answerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val icon = answerView.binding?.mediaIcon ?: return
        icon.loadMedia(media, quizId, width = icon.width)
    }
}
