/*
 * Activity result callback that starts the download held as pending in the owner's download view
 * model.
 */
package community.quizlist

import androidx.activity.result.ActivityResultCallback

/**
 * The Boolean result is ignored; every callback consumes the pending quiz download.
 */
internal class PendingNavigationObserver(private val owner: ChapterQuizFragment) : ActivityResultCallback<Boolean>  {
    override fun onActivityResult(result: Boolean) {
        with(owner) {
            downloadViewModel.pendingQuizIdTitle?.let { (quizId, quizTitle) ->
                if (context != null) {
                    downloadViewModel.startQuizDownload(quizId, quizTitle)
                }
                // Cleared even without a context, so a later result cannot start this download
                // again.
                downloadViewModel.pendingQuizIdTitle = null
            }
        }
    }
}
