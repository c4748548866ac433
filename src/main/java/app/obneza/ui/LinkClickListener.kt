/*
 * Handles three kinds of click on fragments. Kind 0 opens the privacy policy page, and kind 1
 * shows a confirmation AuthDialog from a ProfileFragment. Any other kind switches the
 * PasswordFragment form between cleared and shown.
 */
package app.obneza.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import dialog.AuthDialog
import app.common.ScrollRunnable
import app.profile.ProfileFragment
import com.garrino.education.community.R
import password.ui.PasswordFragment

// Click listener shared by several screens: kind selects the action and the type of target.
class LinkClickListener constructor(private val kind: Int, private val target: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> (target as ObneZaFragment).apply {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))))
            }
            1 -> (target as ProfileFragment).apply {
                // Shown through childFragmentManager, so the dialog belongs to the ProfileFragment
                // and not to the activity.
                AuthDialog.newInstance(
                        3479,
                        getString(R.string.confirm_dialog_title),
                        getString(R.string.confirm_dialog_message),
                        getString(R.string.confirm_dialog_positive),
                        getString(R.string.confirm_dialog_negative)
                ).show(childFragmentManager, AuthDialog.TAG)
            }
            else -> (target as PasswordFragment).apply {
                // When the form is already shown, the click clears it, scrolls back to the top and
                // sends a focus accessibility event from the root. Otherwise the form is shown,
                // and a ScrollRunnable is posted to the view's queue so it runs after this click
                // returns.
                if (isFormShown) {
                    resetForm()
                    formViews?.scrollView?.scrollTo(0, 0)
                    formViews?.root?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                } else {
                    showForm()
                    view?.post(ScrollRunnable(5, this))
                }
            }
        }
    }
}
