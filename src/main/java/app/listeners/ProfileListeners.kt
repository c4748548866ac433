package app.listeners

import android.view.View
import app.community.editor.LoadingClickListener
import app.profile.ProfileFragment
import com.garrino.education.community.R
import dialog.AuthDialog

/*
 * The profile screen's click listeners of this package. Each does what the ProfileFragment branch
 * of the tree's shared kind-dispatch listener named on it does (where that shared listener can't
 * come into the build yet: its other branches need screens that are still left out, the kind picks
 * nothing here; where it is in the build, the listener is that one).
 */

/**
 * The class-change card: LoadingClickListener itself, whose ProfileFragment branch shows an
 * information dialog (no request code).
 */
class ClassChangeClickListener(kind: Int, target: ProfileFragment) : View.OnClickListener by LoadingClickListener(kind, target)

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
