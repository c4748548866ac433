package community.quizlist

import androidx.activity.result.ActivityResultCallback

/**
 * The Boolean result is ignored; every callback consumes the pending exercise.
 */
internal class PendingNavigationObserver(private val owner: ChapterQuizFragment) : ActivityResultCallback<Boolean>  {
    override fun onActivityResult(result: Boolean) {
        with(owner) {
            downloadViewModel.pendingExercise?.let { (courseId, quizId) ->
                if (context != null) {
                    downloadViewModel.performQuizAction(courseId, quizId)
                }
                downloadViewModel.pendingExercise = null
            }
        }
    }
}
