/*
 * Handles two clicks. Kind 0 moves a PremiumActivity's pager to the section-two position that its
 * ObneZaAdapter reports. Any other kind replaces the fragment in frameLayout with a
 * ForgotPasswordFragment, using a shared-element animation. The SignInPasswordFragment's email is
 * passed under the EMAIL key.
 */
package app.obneza.ui

import com.garrino.education.community.R
import android.os.Bundle
import android.view.View
import androidx.transition.TransitionInflater
import com.garrino.education.community.premium.ObneZaAdapter
import com.garrino.education.community.premium.PremiumActivity
import com.garrino.education.community.premium.getSectionTwoPosition
import password.ui.SignInPasswordFragment
import transition.SharedElementTransition
import ui.password.ForgotPasswordFragment

class PremiumActionClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as PremiumActivity
                (activity.getBinding()
                    .viewPager.adapter as? ObneZaAdapter)?.let { obneZaAdapter ->
                    activity.onTabSelected(obneZaAdapter.getSectionTwoPosition())
                }
            }
            else -> {
                val fragment = target as SignInPasswordFragment
                val bundle = Bundle().apply { putString("EMAIL", fragment.email) }
                val forgotPasswordFragment = ForgotPasswordFragment().apply {
                    arguments = bundle
                    sharedElementEnterTransition = SharedElementTransition()
                    sharedElementReturnTransition = SharedElementTransition()
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached when the click arrives.
                    enterTransition = TransitionInflater.from(fragment.requireContext()).inflateTransition(R.transition.premium_enter)
                    exitTransition = TransitionInflater.from(fragment.requireContext()).inflateTransition(R.transition.premium_exit)
                }
                // The new fragment is always built, but nothing is committed when the binding or
                // the host activity is null.
                fragment.binding?.let { binding2 ->
                    fragment.activity?.supportFragmentManager?.let {
                        it.beginTransaction().apply {
                            // The shared-element animation only links these two views to views in
                            // ForgotPasswordFragment that carry the same transition names.
                            addSharedElement(binding2.signInButton, "buttonTransition")
                            addSharedElement(binding2.passwordInputLayout, "passwordTransition")
                            replace(R.id.frameLayout, forgotPasswordFragment, ForgotPasswordFragment.TAG)
                            // Adding the replace to the back stack under the tag lets Back bring
                            // the previous fragment in frameLayout back.
                            addToBackStack(ForgotPasswordFragment.TAG)
                            commit()
                        }
                    }
                }
            }
        }
    }
}
