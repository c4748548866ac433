/*
 * Opens a past paper, or shows a premium dialog when a non-premium user picks premium content.
 */
package app.search.ui

import app.auth.dialog.PremiumAccessDialog

class PastPaperOpenHandler constructor(private val fragment: SearchFragment) : (String, String, Boolean) -> Unit {

    override fun invoke(paperId: String, paperName: String, isPremium: Boolean) {
        if (isPremium && !fragment.viewModel.isPremiumUser) {
            PremiumAccessDialog.PremiumAccessDialogFactory.create(
                PremiumAccessDialog.PremiumType.PREMIUM_PAST_PAPER, paperId, paperName
            )
                    .show(fragment.parentFragmentManager, PremiumAccessDialog.TAG)
        } else {
            // Only the id goes to the view model; the name is used only by the dialog.
            fragment.viewModel.openPastPaper(paperId)
        }
    }
}
