package com.garrino.education.community.premium

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.billing.product.BillingProduct
import app.binding.PremiumScreenBinding
import app.obneza.ui.ObneZaFragment
import app.obneza.ui.PremiumClickListener
import app.obneza.ui.TabConfigurator
import app.referrer.DimensionUtils
import app.ui4.getEducationApplication
import app.ui4.showSnackbar
import base.request.ErrorStatus
import base.request.SuccessState
import base.request.LoadingState
import com.garrino.education.community.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The premium offers. Its top half pages between the pass presentation (ObneZaFragment) and the
 * solo plan (TrialPeriodFragment) under two tabs; the bottom sheet lists the offers that the store
 * sells to this user for the page shown. The first tap on an offer expands the sheet, the next
 * starts its purchase through the billing service; a purchase that ends with an active role closes
 * the screen with RESULT_OK. A user whom the store offers no solo plan sees the pass page alone.
 */
class PremiumActivity : AppCompatActivity() {
    private lateinit var binding: PremiumScreenBinding

    val viewModel by viewModels<PremiumViewModel> {
        PremiumViewModel.PremiumViewModelFactory(getEducationApplication())
    }

    /** The sheet holding the offers; the first tap on an offer expands it. */
    val bottomSheetBehavior = lazy { BottomSheetBehavior.from(binding.offerList) }

    fun getBinding() = binding

    /** Sets the app bar's elevation: it follows the scroll of the page shown under it. */
    private val appBarElevation = PremiumAppBarOffsetListener(
        1, this, PremiumActivity::class.java, "setAppBarElevation", "setAppBarElevation(F)V", 0
    )

    /** Shows the page of the pass presentation's tab at [position]. */
    fun onTabSelected(position: Int) {
        binding.viewPager.currentItem = position
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PremiumScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportFragmentManager.registerFragmentLifecycleCallbacks(PageScrollElevation(), false)

        viewModel.state.observe(this) { state ->
            when (state) {
                is LoadingState -> binding.progressBar.visibility = View.VISIBLE
                is SuccessState -> {
                    binding.progressBar.visibility = View.GONE
                    showPages(state.value)
                }
                is ErrorStatus -> {
                    binding.progressBar.visibility = View.GONE
                    state.message.getContentIfNotHandled()?.let { showSnackbar(it) }
                }
                else -> {}
            }
        }

        viewModel.status.observe(this) { status ->
            when (status) {
                is LoadingState -> binding.progressBar.visibility = View.VISIBLE
                is SuccessState -> {
                    binding.progressBar.visibility = View.GONE
                    // Only a purchase that left an active role closes the screen.
                    if (status.value.getContentIfNotHandled() is PremiumViewModel.PurchaseResult.OfferSelected) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
                is ErrorStatus -> {
                    binding.progressBar.visibility = View.GONE
                    status.message.getContentIfNotHandled()?.let { showSnackbar(it) }
                }
                else -> {}
            }
        }

        if (savedInstanceState == null) {
            viewModel.getStateToDisplay(this)
        }
    }

    /**
     * With both plans on offer, one page and tab each (PremiumPagerAdapter, TabConfigurator); the
     * page shown picks the offers of the sheet (PremiumTabPageListener). Otherwise the pass page
     * alone, with the pass offers of an active solo user, or none for a pass holder.
     */
    private fun showPages(state: PremiumViewModel.PremiumState) {
        if (state is PremiumViewModel.PremiumState.FullOffersState) {
            binding.viewPager.adapter = PremiumPagerAdapter(this, state)
            TabLayoutMediator(binding.tabLayout, binding.viewPager, TabConfigurator(this)).attach()
            binding.viewPager.registerOnPageChangeCallback(PremiumTabPageListener(this, state))
            bindOffers(state.obneZaBillingInfoList)
        } else {
            binding.tabLayout.visibility = View.GONE
            val offers = (state as? PremiumViewModel.PremiumState.ObneZaWithBillingState)?.obneZaBillingInfoList
            binding.viewPager.adapter = PassPageAdapter(this, state, offers?.firstOrNull())
            bindOffers(offers.orEmpty())
        }
    }

    /** The pass page alone, with the trial period of its first offer when there is one. */
    private class PassPageAdapter(
        activity: PremiumActivity,
        private val state: PremiumViewModel.PremiumState,
        private val firstOffer: BillingProduct?,
    ) : FragmentStateAdapter(activity) {
        override fun getItemCount() = 1

        override fun createFragment(position: Int): Fragment = ObneZaFragment().apply {
            arguments = bundleOf("DIGI_PASS_INFO" to state.obneZaInfo, "TRIAL_PERIOD" to firstOffer?.period)
        }
    }

    /**
     * Each page is a scroll view: while the page shown (the resumed one) is scrolled down, the app
     * bar stands above it.
     */
    private inner class PageScrollElevation : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            val page = v as? ScrollView ?: return
            page.viewTreeObserver.addOnScrollChangedListener {
                if (f.isResumed) {
                    appBarElevation.invoke(if (page.scrollY > 0) DimensionUtils.dpToPxFloat(4f) else 0f)
                }
            }
        }
    }

    /**
     * One row per offer the store answered (its price per period, and the monthly price of a yearly
     * pass); an absent offer has no row.
     */
    fun bindOffers(offers: List<BillingProduct?>) {
        binding.offerList.removeAllViews()
        offers.filterNotNull().forEach { offer ->
            val row = TextView(this).apply {
                text = listOfNotNull(
                    "${offer.nominalPeriodPrice} ${getString(R.string.payement_period, offer.nominalPeriod)}",
                    offer.monthlyPriceText.takeIf { it.isNotEmpty() }
                        ?.let { "$it ${getString(R.string.payement_period, offer.periodLabel)}" }
                ).joinToString(" · ")
                setPadding(48, 32, 48, 32)
                setOnClickListener(PremiumClickListener(this@PremiumActivity, 0, offer))
            }
            binding.offerList.addView(row)
        }
    }

    /** Buys [offer]: the purchase goes through the billing service, which checks it. */
    fun startPurchase(offer: BillingProduct) {
        viewModel.selectedOffer = offer
        viewModel.subscribe(this)
    }

    companion object IntentFactory {
        const val ZERO = 0

        fun createIntent(context: Context) = Intent(context, PremiumActivity::class.java)

        fun newIntent(context: Context) = createIntent(context)
    }
}
