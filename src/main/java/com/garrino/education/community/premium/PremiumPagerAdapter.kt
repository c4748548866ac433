package com.garrino.education.community.premium

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.obneza.ui.ObneZaFragment
import app.obneza.ui.TrialPeriodFragment

/**
 * Provide the fragments necessary for the [ObneZaFragment] and
 * [TrialPeriodFragment]
 */
class PremiumPagerAdapter(
    activity: PremiumActivity,
    private val state: PremiumViewModel.PremiumState.FullOffersState
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        // Two pages; createFragment treats 0 as the ObneZa page and any other position as the
        // trial page.
        return 2
    }

    /**
     * Returns a [ObneZaFragment] or a [TrialPeriodFragment]
     * depending on the position
     * @param position position to return a [ObneZaFragment] or
     * a [TrialPeriodFragment]
     * @return a [ObneZaFragment] or a [TrialPeriodFragment]
     */
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            ObneZaFragment().apply {
                arguments = Bundle().apply {
                    // The period is read from the first entry of each list, which the view model
                    // fills year-first; a missing offer puts null under "TRIAL_PERIOD".
                    putSerializable("DIGI_PASS_INFO", state.obneZaInfo)
                    putParcelable("TRIAL_PERIOD", state.obneZaBillingInfoList.firstOrNull()?.period)
                }
            }
        } else {
            TrialPeriodFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("TRIAL_PERIOD", state.soloBillingInfoList.firstOrNull()?.period)
                }
            }
        }
    }
}
