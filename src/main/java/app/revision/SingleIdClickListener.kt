/*
 * Click handler that sends its stored quiz id to the holder listener's onDeleteClick, as
 * DeleteClickListener does.
 */
package app.revision

import android.view.View

class SingleIdClickListener(
    private val viewModel: QuizDownloadViewHolder,
    private val quizId: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        viewModel.listener.onDeleteClick(quizId)
    }
}
