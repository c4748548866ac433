package app.revision

import androidx.activity.result.ActivityResultCallback
import app.auth.dialog.PremiumAccessDialog
import app.binding.SpinnerListBinding
import app.course.CategoryShort
import com.garrino.education.community.view.EmptyDataView
import quiz.QuizItem

/** The empty view of the revision screen. */
internal val SpinnerListBinding.emptyDataView: EmptyDataView get() = emptyView

/** Shows the empty view with a retry button that runs retry. */
internal fun EmptyDataView.setOnRetry(retry: () -> Unit) = showWithRetry(retry)

/** While content loads, the progress bar shows instead of the empty view. */
internal fun EmptyDataView.showLoading() = hide()

/** The exercise a continued quiz reopens at. */
internal val QuizItem.userAnswer: String? get() = currentExerciseId

/** Opens the premium dialog for a locked lesson of the revision list. */
class SubjectPickerAction(private val fragment: RevisionFragment) : (String, String) -> Unit {
    override fun invoke(lessonId: String, lessonTitle: String) {
        PremiumAccessDialog.newInstance(PremiumAccessDialog.PremiumAccessType.PREMIUM_LESSON, lessonId, lessonTitle)
            .show(fragment.childFragmentManager, PremiumAccessDialog.TAG)
    }
}

/** Retry of the empty view after the subject list failed: loads the subjects again. */
class SubjectsRetryAction(private val fragment: RevisionFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.update(true)
    }
}

/** Retry of the empty view after the content failed: loads the selected subject again. */
class ContentRetryAction(private val fragment: RevisionFragment) : () -> Unit {
    override fun invoke() {
        (fragment.binding?.spinner?.selectedItem as? CategoryShort)?.let { fragment.viewModel.selectSubject(it) }
    }
}

/**
 * Answer to the notification permission request: starts the quiz download that waited for it,
 * granted or not (without the permission it runs with no notification).
 */
class NotificationPermissionCallback(private val fragment: RevisionFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        val downloadViewModel = fragment.quizDownloadViewModel
        val quizIdTitle = downloadViewModel.pendingQuizIdTitle
        // The pending quiz is cleared even if the fragment is detached, so it never starts twice.
        if (quizIdTitle != null) {
            if (fragment.context != null) {
                downloadViewModel.startQuizDownload(quizIdTitle.first, quizIdTitle.second)
            }
            downloadViewModel.pendingQuizIdTitle = null
        }
    }
}
