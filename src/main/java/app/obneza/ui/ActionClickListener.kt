/*
 * Runs one of several screen actions on a click, chosen by the integer kind, and casts target to
 * the host type that kind expects. Kinds 0 and 1 start an activity from a fragment. Kind 2
 * launches through an activity's launcher. Kind 3 resets a search screen. Any other value checks
 * the e-mail on a password fragment, then replaces the current fragment with a register or sign-in
 * password fragment. The kind and target passed to the constructor must match, or the cast throws
 * ClassCastException when the view is clicked.
 */
package app.obneza.ui

import android.content.Intent
import android.util.Patterns
import android.view.View
import app.offer.BrinoTecType
import app.profile.ProfileFragment
import app.search.ui.SearchFragment
import app.ui4.showKeyboard
import com.garrino.education.community.R
import com.garrino.education.community.community.CommunityPolicyActivity
import com.garrino.education.community.brinotec.BrinoTecActivity
import transition.SharedElementTransition
import password.ui.PasswordBaseFragment
import password.ui.RegisterPasswordFragment
import password.ui.SignInPasswordFragment
import androidx.transition.TransitionInflater

/**
 * Keeps no state beyond the two constructor values, so one instance can be attached to a view and
 * reused for every click.
 */
class ActionClickListener(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : View.OnClickListener {

    /**
     * The clicked view is ignored, and the action depends only on kind and target.
     */
    override fun onClick(view: View) {
        when (kind) {
            // Opens the pro offer screen
            0 -> {
                val fragment = target as ObneZaFragment
                // context is null once the fragment is detached, so a late click returns without
                // starting anything.
                val context = fragment.context ?: return
                fragment.startActivity(Intent(context, BrinoTecActivity::class.java))
            }
            // Opens the community policy screen
            1 -> {
                val fragment = target as ProfileFragment
                val context = fragment.context ?: return
                fragment.startActivity(Intent(context, CommunityPolicyActivity::class.java))
            }
            2 -> {
                val activity = target as BrinoTecActivity
                // overridePendingTransition is called right after the launch, so the given close
                // animations are used for that transition.
                activity.launcher.launch(BrinoTecType.MediaPub)
                activity.overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit)
            }
            // Clears the search and shows the keyboard again
            3 -> {
                val fragment = target as SearchFragment
                // Every binding step goes through ?., so with a null binding only
                // searchAdapter.clear() has any effect.
                fragment.binding?.searchInput?.text = null
                fragment.searchAdapter.clear()
                // 8 is the value of View.GONE, so the search bar is removed from the layout rather
                // than just hidden.
                fragment.binding?.searchBar?.setVisibility(8)
                fragment.binding?.emptyView?.hide()
                fragment.binding?.searchInput?.showKeyboard()
            }
            // Validates the e-mail, then moves on to the password step
            else -> {
                val fragment = target as PasswordBaseFragment
                val b = fragment.binding
                // Starts false and becomes true only when the e-mail check passes. The toggle
                // check can turn it back to false, and a null binding leaves it false so nothing
                // happens.
                var isValid = false

                if (b != null) {
                    val email = b.emailInput.text.toString()
                    // Blank input is rejected before the pattern runs; matches() requires the
                    // whole string to be the address, not just a part of it.
                    if (!email.isBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        isValid = true
                        b.inputLayout.error = null
                    } else {
                        b.inputLayout.error = fragment.getString(R.string.invalid_email)
                    }

                    // A hidden switch counts as accepted. Both the e-mail error and this hint are
                    // updated on every click, so both problems can be shown at once.
                    if (b.toggleSwitch.getVisibility() == View.GONE || b.toggleSwitch.isChecked()) {
                        b.toggleHint.setVisibility(View.GONE)
                    } else {
                        b.toggleHint.setVisibility(View.VISIBLE)
                        isValid = false
                    }
                }

                if (isValid) {
                    val b2 = fragment.binding
                    if (b2 != null) {
                        val enteredEmail: String
                        // isExpanded picks the register path or the sign-in path. The two branches
                        // differ only in the fragment class and tag.
                        if (fragment.isExpanded) {
                            enteredEmail = b2.emailInput.text.toString()
                            val registerFragment = RegisterPasswordFragment()
                            val args = android.os.Bundle()
                            // The address read here is handed to the new fragment in its arguments
                            // under the key "EMAIL".
                            args.putString("EMAIL", enteredEmail)
                            registerFragment.arguments = args
                            registerFragment.sharedElementEnterTransition = SharedElementTransition()
                            registerFragment.sharedElementReturnTransition = SharedElementTransition()
                            registerFragment.enterTransition = TransitionInflater.from(fragment.requireContext()).inflateTransition(R.transition.premium_enter)
                            registerFragment.exitTransition = TransitionInflater.from(fragment.requireContext()).inflateTransition(R.transition.premium_exit)
                            val b3 = fragment.binding
                            if (b3 != null) {
                                val activity = fragment.activity
                                if (activity != null) {
                                    val fragmentManager = activity.supportFragmentManager
                                    if (fragmentManager != null) {
                                        val transaction = fragmentManager.beginTransaction()
                                        // Each name pairs the current button or input layout with
                                        // the view in the new fragment that has the same
                                        // transition name, which the shared-element animation
                                        // needs.
                                        transaction.addSharedElement(b3.button, "buttonTransition")
                                        transaction.addSharedElement(b3.inputLayout, "passwordTransition")
                                        // The same TAG is used for replace and for the back-stack
                                        // entry, and addToBackStack lets Back return to the e-mail
                                        // step.
                                        transaction.replace(R.id.frameLayout, registerFragment, RegisterPasswordFragment.TAG)
                                        transaction.addToBackStack(RegisterPasswordFragment.TAG)
                                        transaction.commit()
                                    }
                                }
                            }
                        } else {
                            enteredEmail = b2.emailInput.text.toString()
                            val signInFragment = SignInPasswordFragment()
                            val args = android.os.Bundle()
                            args.putString("EMAIL", enteredEmail)
                            signInFragment.arguments = args
                            signInFragment.sharedElementEnterTransition = SharedElementTransition()
                            signInFragment.sharedElementReturnTransition = SharedElementTransition()
                            signInFragment.enterTransition = TransitionInflater.from(fragment.requireContext()).inflateTransition(R.transition.premium_enter)
                            signInFragment.exitTransition = TransitionInflater.from(fragment.requireContext()).inflateTransition(R.transition.premium_exit)
                            val b4 = fragment.binding
                            if (b4 != null) {
                                val activity = fragment.activity
                                if (activity != null) {
                                    val fragmentManager = activity.supportFragmentManager
                                    if (fragmentManager != null) {
                                        val transaction = fragmentManager.beginTransaction()
                                        transaction.addSharedElement(b4.button, "buttonTransition")
                                        transaction.addSharedElement(b4.inputLayout, "passwordTransition")
                                        transaction.replace(R.id.frameLayout, signInFragment, SignInPasswordFragment.TAG)
                                        transaction.addToBackStack(SignInPasswordFragment.TAG)
                                        transaction.commit()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
