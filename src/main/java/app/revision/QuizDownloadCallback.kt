package app.revision

import app.media.MediaCallback
import com.garrino.education.community.R

/**
 * Follows the offline download of one quiz and shows where it stands on the card's action icon.
 */
internal class QuizDownloadCallback(
    private val holder: QuizDownloadViewHolder,
    private val quizId: String,
) : MediaCallback {

    override fun onStart() = show(R.drawable.ic_icon_progress, R.string.status_in_progress)

    override fun onProgress(progress: Int) = show(R.drawable.ic_icon_progress, R.string.status_in_progress)

    override fun onError() = show(R.drawable.ic_icon_download, R.string.status_not_downloaded)

    /** The quiz is on the device: its row is marked downloaded, so it stays so when bound again. */
    override fun onSuccess() {
        show(R.drawable.ic_icon_delete, R.string.status_downloaded)
        holder.listener.onQuizDownloaded(quizId)
    }

    private fun show(icon: Int, description: Int) {
        holder.binding.actionImage.setImageResource(icon)
        holder.binding.actionImage.contentDescription = holder.context.getString(description)
    }
}
