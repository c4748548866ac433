/*
 * Forwards a click to its holder's listener as a delete of quizId.
 */
package app.revision

import android.view.View

class QuizIdClickListener(
    val holder: QuizDownloadViewHolder,
    val quizId: String,
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.listener.onQuizDeleteClick(quizId)
    }
}
