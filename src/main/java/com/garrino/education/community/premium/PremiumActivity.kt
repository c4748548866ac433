package com.garrino.education.community.premium

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.billing.product.BillingProduct
import app.binding.PremiumScreenBinding
import app.filter.ViewClickListener
import app.ui4.getEducationApplication
import app.ui4.showSnackbar
import base.request.ErrorStatus
import base.request.ExamListHolder
import base.request.LoadingState
import com.garrino.education.community.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The premium offers: the pass and solo offers that the store sells to this user, in a bottom
 * sheet. Tapping an offer starts its purchase through the billing service; a purchase that ends
 * with an active role closes the screen with RESULT_OK.
 */
class PremiumActivity : AppCompatActivity() {
    private lateinit var binding: PremiumScreenBinding

    val viewModel by viewModels<PremiumViewModel> {
        PremiumViewModel.PremiumViewModelFactory(getEducationApplication())
    }

    /** The sheet holding the offers; the first tap on an offer expands it. */
    val bottomSheetBehavior = lazy { BottomSheetBehavior.from(binding.offerList) }

    fun getBinding() = binding

    /** Shows the page of the pass presentation's tab at [position]. */
    fun onTabSelected(position: Int) {
        binding.viewPager.currentItem = position
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PremiumScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.state.observe(this) { state ->
            when (state) {
                is LoadingState -> binding.progressBar.visibility = View.VISIBLE
                is ExamListHolder -> {
                    binding.progressBar.visibility = View.GONE
                    when (val premiumState = state.value) {
                        is PremiumViewModel.PremiumState.FullOffersState ->
                            bindOffers(premiumState.obneZaBillingInfoList + premiumState.soloBillingInfoList)
                        is PremiumViewModel.PremiumState.ObneZaWithBillingState ->
                            bindOffers(premiumState.obneZaBillingInfoList)
                        // A pass holder is offered nothing more.
                        is PremiumViewModel.PremiumState.ObneZaOnlyState -> bindOffers(emptyList())
                    }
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
                is ExamListHolder -> {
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
                setOnClickListener(ViewClickListener(this@PremiumActivity, offer))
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
        fun createIntent(context: Context) = Intent(context, PremiumActivity::class.java)

        fun newIntent(context: Context) = createIntent(context)
    }
}
