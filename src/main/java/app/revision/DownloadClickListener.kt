/*
 * Click handler that passes its stored quiz id and title to the holder listener's onDownloadClick
 * callback.
 */
package app.revision

import android.view.View

class DownloadClickListener(
    private val viewModel: QuizDownloadViewHolder,
    private val quizId: String,
    private val quizTitle: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        viewModel.listener.onDownloadClick(quizId, quizTitle)
    }
}
