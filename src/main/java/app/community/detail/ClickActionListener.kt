/*
 * Dispatches a click by action code to one of three hosts: open the community policy screen, save
 * the onboarding filter choices and advance, or scroll the premium list to its footer. Each branch
 * casts activity without checking it, so a null or mismatched host throws on click.
 */
package app.community.detail

import android.content.Intent
import android.view.View
import app.filter.OrientationIntentSearchFragment
import app.profile.OnboardingStepFragment
import com.garrino.education.community.community.CommunityPolicyActivity
import com.garrino.education.community.community.detail.PostDetailActivity
import com.garrino.education.community.premium.ObneZaAdapter
import com.garrino.education.community.premium.PremiumActivity

/**
 * The type activity must have depends on action: 0 PostDetailActivity, 1
 * OrientationIntentSearchFragment, anything else PremiumActivity, which scrolls to the footer only
 * with a ObneZaAdapter.
 */
class ClickActionListener(
    private val action: Int,
    private val activity: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> (activity as PostDetailActivity).let { context ->
                context.startActivity(
                    Intent(
                        context,
                        CommunityPolicyActivity::class.java
                    )
                )
            }

            // Copies the filter state into the profile name only when the profile and its details
            // exist. If either is null, nothing is written, yet the step still advances when the
            // parent is an OnboardingStepFragment.
            1 -> (activity as OrientationIntentSearchFragment).let { fragment ->
                fragment.parentViewModel.profile?.details?.profileName?.let { profileName ->
                    val name = fragment.getViewModel().filterState.name
                    // A non-blank name clears the country before the name is stored. A null or
                    // blank name is stored as it is, and the country is not touched in this block.
                    if (!name.isNullOrBlank()) profileName.setCountry(null)
                    profileName.name = name
                }
                // setCountry then gets the filter's country whatever the name branch did, so this
                // last call decides the value passed.
                fragment.parentViewModel.profile?.details?.profileName
                    ?.setCountry(fragment.getViewModel().filterState.country)
                (fragment.parentFragment as? OnboardingStepFragment)?.navigateToNextStep()
            }

            else -> (activity as PremiumActivity).let {
                (it.binding.recyclerView.adapter as? ObneZaAdapter)?.let { adapter ->
                    it.setPosition(adapter.footerPosition)
                }
            }

        }
    }

}
