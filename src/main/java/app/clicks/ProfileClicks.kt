package app.clicks

import android.view.View
import app.profile.ProfileFragment
import com.garrino.education.community.R
import dialog.AuthDialog

/*
 * A profile screen's click listener that no shared kind-dispatch listener of the tree holds a
 * branch for (the others are those shared listeners, imported under the names the profile screen
 * gives them). The kind is the one the profile screen passes; it picks nothing here.
 */

/** The delete-account button: asks first; the fragment deletes the account on the positive button (3690). */
class DeleteAccountClickListener(private val kind: Int, private val target: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        AuthDialog.newInstance(
            3690,
            target.getString(R.string.auth_delete_account_confirm_dialog_title),
            target.getString(R.string.auth_delete_account_confirm_dialog_description),
            target.getString(R.string.auth_delete_account_confirm_dialog_yes_action),
            target.getString(android.R.string.cancel)
        ).show(target.childFragmentManager, AuthDialog.TAG)
    }
}
