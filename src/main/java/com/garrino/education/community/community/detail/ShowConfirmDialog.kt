/*
 * Opens a yes/no confirmation dialog with the delete-account title, description and actions. It
 * uses code 7579, which is distinct from the 7580 passed by ShowEditDialog.
 */
package com.garrino.education.community.community.detail
import com.garrino.education.community.R

import dialog.AuthDialog as ConfirmDialog

class ShowConfirmDialog(private val activity: PostDetailActivity) : () -> Unit {
    override fun invoke() {
                // Shown under ConfirmDialog.TAG, the same tag that ShowEditDialog uses.
                ConfirmDialog.newInstance(
                    7579,
                    activity.getString(R.string.auth_delete_account_confirm_dialog_title),
                    activity.getString(R.string.auth_delete_account_confirm_dialog_description),
                    activity.getString(R.string.auth_delete_account_confirm_dialog_yes_action),
                    activity.getString(R.string.auth_common_no_action)
                ).show(
                    activity.supportFragmentManager,
                    ConfirmDialog.TAG
                )
    }
}
