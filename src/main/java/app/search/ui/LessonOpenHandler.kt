/*
 * Opens a lesson by id and name, or shows a premium-lesson dialog instead.
 */
package app.search.ui

import app.auth.dialog.PremiumAccessDialog
import com.garrino.education.community.revision.lesson.LessonActivity

class LessonOpenHandler constructor(private val fragment: SearchFragment) : (String, String, Boolean) -> Unit {

    override fun invoke(lessonId: String, lessonName: String, isPremium: Boolean) {
        // The dialog appears only when the lesson is premium and the user is not; in every other
        // case the lesson opens.
        if (isPremium && !fragment.viewModel.isPremiumUser) {
            PremiumAccessDialog.PremiumAccessDialogFactory.create(
                PremiumAccessDialog.PremiumType.PREMIUM_LESSON, lessonId, lessonName
            )
                .show(fragment.parentFragmentManager, PremiumAccessDialog.TAG)
        } else {
            // If the fragment has no context, which happens when it is detached, nothing is
            // started.
            fragment.context?.let { context ->
                fragment.startActivity(LessonActivity.LessonIntents.create(context, lessonId, lessonName))
            }
        }
    }
}
