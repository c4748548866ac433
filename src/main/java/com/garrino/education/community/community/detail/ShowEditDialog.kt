/*
 * Remembers which response was chosen and opens a confirmation dialog with code 7580. The dialog's
 * message is the edit menu label.
 */
package com.garrino.education.community.community.detail
import com.garrino.education.community.R

import dialog.AuthDialog as ConfirmDialog

class ShowEditDialog(private val activity: PostDetailActivity) : (String) -> Unit {
    override fun invoke(responseId: String) {
        // Stored before the dialog appears, so the view model holds the chosen id while the dialog
        // is open.
        activity.postDetailViewModel.selectedResponseId = responseId
        ConfirmDialog.newInstance(
            7580,
            activity.getString(R.string.auth_delete_account_confirm_dialog_title),
            activity.getString(R.string.post_detail_toolbar_icon_more_edit),
            activity.getString(R.string.auth_delete_account_confirm_dialog_yes_action),
            activity.getString(R.string.auth_common_no_action)
        ).show(activity.supportFragmentManager, ConfirmDialog.TAG)
    }
}
