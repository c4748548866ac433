/*
 * Runs one of two callbacks against a single stored target, casting that target to the type each
 * callback needs, so a call throws if the target is of another type.
 */
package app.revision

import app.settings.D_2
import app.settings.b0_2

class CallbackAdapter(private val target: Any) : g.b_2<Boolean>, m9.j_2.a_2<b0_2.b_2> {

    override fun invoke(listener: b0_2.b_2) {
        listener.h((target as D_2).y)
    }

    // Starts the quiz download that was waiting for this result, if any
    override fun b(showDialog: Boolean) {
        val fragment = target as RevisionFragment
        val downloadViewModel = fragment.quizDownloadViewModel
        val quizIdTitle = downloadViewModel.pendingQuizIdTitle
        if (quizIdTitle != null) {
            if (fragment.context != null) {
                downloadViewModel.startQuizDownload(quizIdTitle.first, quizIdTitle.second)
            }
            // Cleared even when no context is attached, so a waiting download is dropped rather
            // than started later.
            downloadViewModel.pendingQuizIdTitle = null
        }
    }
}
