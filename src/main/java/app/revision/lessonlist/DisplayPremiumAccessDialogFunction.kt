/*
 * Acts as a (String, String) callback that builds the premium-lesson access dialog for the given
 * lesson id and title. It shows the dialog through the fragment's parent fragment manager.
 */
package app.revision.lessonlist

import app.auth.dialog.PremiumAccessDialog

class DisplayPremiumAccessDialogFunction(private val fragment: LessonListFragment) : (String, String) -> Unit {
    override fun invoke(premiumLessonId: String, premiumLessonTitle: String) {
        val dialog: PremiumAccessDialog = PremiumAccessDialog.PremiumAccessDialogFactory.create(
            type = PremiumAccessDialog.Type.PREMIUM_LESSON,
            premiumResourceId = premiumLessonId,
            premiumResourceTitle = premiumLessonTitle
        )
        dialog.show(fragment.parentFragmentManager, PremiumAccessDialog.TAG)
    }
}
