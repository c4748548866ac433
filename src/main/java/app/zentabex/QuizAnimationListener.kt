/*
 * On each animation frame, puts the animator's value, which must be an Int as from
 * ValueAnimator.ofInt, into progression_bar_percent as the progress bar's contentDescription.
 */
package app.zentabex

import android.animation.ValueAnimator
import com.garrino.education.community.R
import com.garrino.education.community.revision.quiz.QuizActivity

class QuizAnimationListener(private val quizActivity: QuizActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val percent = animation.animatedValue as Int
        quizActivity.binding.progressBar.contentDescription = quizActivity.getString(R.string.progression_bar_percent, percent)
    }
}
