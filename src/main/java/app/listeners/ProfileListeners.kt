package app.listeners

import android.view.View
import app.profile.ProfileFragment
import com.garrino.education.community.R
import dialog.AuthDialog

/*
 * The profile screen's click listeners of this package. Each does what the ProfileFragment branch
 * of the tree's shared kind-dispatch listener named on it does (those shared listeners can't come
 * into the build yet: their other branches need screens that are still left out). The kind is the
 * one the profile screen passes; it picks nothing here.
 */

/** The class-change card: the ProfileFragment branch of app.community.editor.LoadingClickListener (sign-in needed). */
class ClassChangeClickListener(private val kind: Int, private val target: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // An information dialog: no request code is acted upon.
        AuthDialog.newInstance(
            0,
            target.getString(R.string.auth_dialog_title),
            target.getString(R.string.auth_dialog_message4),
            target.getString(R.string.auth_dialog_button),
            null
        ).show(target.parentFragmentManager, AuthDialog.TAG)
    }
}

/** The subscription card's button: the ProfileFragment branch of app.obneza.ui.LinkClickListener (clear downloads, 3479). */
class SubscriptionButtonClickListener(private val kind: Int, private val target: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Shown on the child fragment manager, so the dialog reports to this fragment.
        AuthDialog.newInstance(
            3479,
            target.getString(R.string.confirm_dialog_title),
            target.getString(R.string.confirm_dialog_message),
            target.getString(R.string.confirm_dialog_positive),
            target.getString(R.string.confirm_dialog_negative)
        ).show(target.childFragmentManager, AuthDialog.TAG)
    }
}
