/*
 * Loads the premium offers a user may buy and runs the purchase of the one they pick, publishing
 * both results through LiveData. getStateToDisplay reads the ObneZa info and the user's token
 * status. Unless the user already holds PREMIUM_DIGI_PASS, it starts billing, fetches and sorts
 * the billing list, maps it to products and builds one of three PremiumState shapes. The screen
 * must set selectedOffer before calling subscribe, which either upgrades a PREMIUM_SOLO user or
 * starts a plain subscription and turns the returned token status into a PurchaseResult. Both
 * flows run through executeWithStatusUpdate, and onCleared ends the billing connection.
 */
package com.garrino.education.community.premium

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.enrich.Analytics as Analytics2
import app.analytics.enrich.SubscribeIntentEvent
import app.analytics.enrich.UpgradeEvent
import app.billing.product.BillingProduct
import app.billing.product.BillingProductMapper
import obneza.domain.model.ObneZaInfo
import obneza.GetObneZaInfoUseCase
import app.profile.BillingInfoComparator as ProductComparator
import app.network.ConnectionUseCase
import app.period.BillingInfo
import app.premium.billing.BillingException
import app.premium.billing.BillingService
import app.premium.billing.SubscribeContinuation
import app.premium.billing.UpgradeSubscriptionJob
import app.user.TokenStatus
import app.util2.logInfo
import base.request.BaseViewModel
import base.request.ErrorStatus
import base.request.Result
import base.request.UiState
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import premium.PremiumActionUseCase
import premium.UserAccessUseCase

class PremiumViewModel(
    application: EducationApplication,
    private val billingService: BillingService,
    private val getObneZaInfo: GetObneZaInfoUseCase,
    private val getBillingInfoList: PremiumActionUseCase,
    private val getRole: UserAccessUseCase,
    private val isConnected : ConnectionUseCase,
) : BaseViewModel(application) {
    /**
     * Receives every UiState that getStateToDisplay's executeWithStatusUpdate call reports;
     * observers read it through state.
     */
    private val mutableState: MutableLiveData<UiState<PremiumState>> = MutableLiveData()
    val state: LiveData<UiState<PremiumState>> = mutableState
    /**
     * Receives the UiState of each subscribe attempt, either from executeWithStatusUpdate or
     * directly as an ErrorStatus when no offer is selected.
     */
    private val mutableStatus: MutableLiveData<UiState<Result<PurchaseResult>>> = MutableLiveData()
    val status: LiveData<UiState<Result<PurchaseResult>>> = mutableStatus
    /**
     * Read only by subscribe; while it is null, subscribe sets an error status and starts no
     * billing flow.
     */
    var selectedOffer: BillingProduct? = null

    /** BaseViewModel.executeWithStatusUpdate under the argument names this view model calls it with. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("executeWithStatusUpdateOf")
    private fun <T> executeWithStatusUpdate(action: suspend () -> T, onUpdate: (UiState<T>) -> Unit) =
        executeWithStatusUpdate({ action() as Any }) { onUpdate(it as UiState<T>) }

    /**
     * Builds each dependency from repositories and the billing service held by the application;
     * the unchecked cast assumes this factory is only asked for PremiumViewModel.
     */
    class PremiumViewModelFactory(val application : EducationApplication) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PremiumViewModel(
                application,
                application.billingService,
                GetObneZaInfoUseCase(application.obneZaRepository),
                PremiumActionUseCase(application.premiumRepository),
                UserAccessUseCase(application.userRepository),
                ConnectionUseCase(application.userRepository)
            ) as T
        }
    }

    /**
     * Closes the billing connection that loadOffers and subscribe open with startBillingFlow.
     */
    override fun onCleared() {
        billingService.endConnection()
    }

    /**
     * The activity is needed only because loadOffers starts the billing flow on it. For example,
     * PREMIUM_DIGI_PASS yields ObneZaOnlyState without loading any offers, an inactive status
     * yields FullOffersState, and any other active status yields ObneZaWithBillingState.
     */
    fun getStateToDisplay(activity: Activity) {
        executeWithStatusUpdate(
            action = {
                val obneZaInfo = getObneZaInfo.execute()
                val userStatus = getRole.getStatus()
                if (userStatus == TokenStatus.PREMIUM_DIGI_PASS)
                    PremiumState.ObneZaOnlyState(obneZaInfo = obneZaInfo)
                else {
                    val offers = loadOffers(activity)
                    // find returns the first product of that type in comparator order, or null; a
                    // null stays in the list, so the year offer keeps index 0 and the month offer
                    // keeps index 1.
                    val obneZaYear =
                        offers.find { it.billingType == BillingInfo.BillingType.DIGI_PASS_YEAR }
                    val obneZaMonth =
                        offers.find { it.billingType == BillingInfo.BillingType.DIGI_PASS_MONTH }
                    // Only inactive users also see the solo offers; other active users see the
                    // ObneZa offers alone.
                    if (userStatus.isActive().not()) {
                        // As with the ObneZa lists, week stays at index 0 and month at index 1
                        // even when one of them is missing.
                        val soloWeek =
                            offers.find { it.billingType == BillingInfo.BillingType.SOLO_WEEK }
                        val soloMonth =
                            offers.find { it.billingType == BillingInfo.BillingType.SOLO_MONTH }
                        PremiumState.FullOffersState(
                            obneZaInfo,
                            arrayListOf(
                                obneZaYear,
                                obneZaMonth
                            ),
                            arrayListOf(soloWeek, soloMonth)
                        )
                    } else {
                        PremiumState.ObneZaWithBillingState(
                            obneZaInfo = obneZaInfo,
                            arrayListOf(
                                obneZaYear,
                                obneZaMonth
                            )
                        )
                    }

                }
            },
            onUpdate = { mutableState.value = it }
        )
    }

    /**
     * Billing is started before the list is fetched. The list is sorted before mapping, so the
     * mapped products keep the comparator's order, and that order decides which product find picks
     * when two share a type.
     */
    private suspend fun loadOffers(activity: Activity): List<BillingProduct> {
        billingService.startBillingFlow(activity)
        val offers = getBillingInfoList.getBillingInfoList()
            .sortedWith(ProductComparator())
        return BillingProductMapper.mapBillingInfo(
            getApplication(),
            offers
        )
    }

    fun subscribe(activity: PremiumActivity) {
        selectedOffer?.let { billingProduct ->
            val subscriptionType = when (billingProduct.billingType) {
                // The when has no else branch, so it must cover every BillingType; adding a type
                // needs a mapping here.
                BillingInfo.BillingType.SOLO_WEEK -> SubscribeIntentEvent.SubscriptionType.SOLO_WEEK
                BillingInfo.BillingType.SOLO_MONTH -> SubscribeIntentEvent.SubscriptionType.SOLO_MONTH
                BillingInfo.BillingType.DIGI_PASS_MONTH -> SubscribeIntentEvent.SubscriptionType.PASS_MONTH
                BillingInfo.BillingType.DIGI_PASS_YEAR -> SubscribeIntentEvent.SubscriptionType.PASS_YEAR
            }
            // The intent event is sent before billing starts, so it is recorded even when the
            // purchase is later cancelled or fails.
            Analytics2.analytics.track(SubscribeIntentEvent(subscriptionType))
            executeWithStatusUpdate(
                action = {
                    billingService.startBillingFlow(activity)
                    val status = getRole.getStatus()
                    if (status == TokenStatus.PREMIUM_SOLO) {
                        // Only PREMIUM_SOLO users take the upgrade path; every other status
                        // subscribes directly.
                        try {
                            // The upgrade job runs on the IO dispatcher. The surrounding action
                            // suspends until it returns a token status or throws.
                            val tokenStatus = withContext(Dispatchers.IO) {
                                UpgradeSubscriptionJob(
                                    billingProduct.billingType,
                                    activity,
                                    billingService
                                ).execute()
                            }
                            // An inactive status throws inside toPurchaseResult, so trackUpgrade
                            // and Result are skipped in that case.
                            val result = toPurchaseResult(tokenStatus, billingProduct)
                            trackUpgrade(billingProduct.billingType)
                            Result(result)
                        } catch (e: BillingException.NoPurchaseToUpgradeFrom) {
                            // Nothing to upgrade from: fall back to a plain subscription
                            val tokenStatus = withContext(Dispatchers.IO) {
                                // Runs the same subscription as the non-solo branch, but no
                                // upgrade event is tracked here.
                                SubscribeContinuation(
                                    productType = billingProduct.billingType,
                                    activity = activity,
                                    billingService = billingService
                                ).execute()
                            }
                            Result(toPurchaseResult(tokenStatus, billingProduct))
                        }
                    } else {
                        // Users who are not PREMIUM_SOLO, including inactive ones, start a fresh
                        // subscription for the selected type.
                        val tokenStatus = withContext(Dispatchers.IO) {
                            SubscribeContinuation(
                                productType = billingProduct.billingType,
                                activity = activity,
                                billingService = billingService
                            ).execute()
                        }
                        Result(toPurchaseResult(tokenStatus, billingProduct))
                    }
                },
                onUpdate = { mutableStatus.value = it }
            )
        }
            ?: run {
                logInfo("e", "No selected offer")
                // The message comes from a string resource and is wrapped in Result so that status
                // keeps one payload type.
                val errorMessage  = getApplication<EducationApplication>().getString(R.string.error_no_offer)
                mutableStatus.value = ErrorStatus(Result(errorMessage))
            }
    }

    /**
     * A null token status becomes Cancelled, an active one becomes OfferSelected with the chosen
     * product, and an inactive one throws a Throwable carrying the localized message out of the
     * action.
     */
    private fun toPurchaseResult(
        tokenStatus: TokenStatus?,
        billingProduct: BillingProduct
    ) = if (tokenStatus == null) {
        PurchaseResult.Cancelled
    } else {
        if (tokenStatus.isActive()) PurchaseResult.OfferSelected(billingProduct)
        else throw Throwable(
            getApplication<EducationApplication>().getString(R.string.error_inactive_purchase)
        )
    }

    /**
     * Called only after a successful upgrade job, never on the fallback or direct subscription
     * paths.
     */
    private fun trackUpgrade(billingType: BillingInfo.BillingType) {
            // Only ObneZa targets produce an upgrade event; solo types map to null and send
            // nothing.
            val eventSubscription: UpgradeEvent.SubscriptionType? = when (billingType) {
                BillingInfo.BillingType.DIGI_PASS_YEAR -> UpgradeEvent.SubscriptionType.PASS_YEAR
                BillingInfo.BillingType.DIGI_PASS_MONTH -> UpgradeEvent.SubscriptionType.PASS_MONTH
                else -> null
            }
            eventSubscription?.let {
                Analytics2.analytics.track(UpgradeEvent(it))
            }

    }

    /**
     * Every state carries obneZaInfo; the offer lists hold nullable entries so missing offers
     * keep their slot.
     */
    sealed class PremiumState(val obneZaInfo: ObneZaInfo){
        /**
         * Used for PREMIUM_DIGI_PASS holders; it carries no offer lists.
         */
        class ObneZaOnlyState(obneZaInfo: ObneZaInfo) : PremiumState(obneZaInfo)

        /**
         * Holds the ObneZa year offer at index 0 and the month offer at index 1.
         */
        class ObneZaWithBillingState(
            obneZaInfo: ObneZaInfo,
            val obneZaBillingInfoList: ArrayList<BillingProduct?>
        ): PremiumState(obneZaInfo)

        /**
         * Holds ObneZa year and month at indexes 0 and 1, and solo week and month at indexes 0 and
         * 1 of the second list.
         */
        class FullOffersState(
            obneZaInfo: ObneZaInfo,
            val obneZaBillingInfoList: ArrayList<BillingProduct?>,
            val soloBillingInfoList: ArrayList<BillingProduct?>
            ):PremiumState(obneZaInfo)
        }

    /**
     * subscribe's status reports OfferSelected for an active purchase and Cancelled when the
     * billing flow returns no token status.
     */
    sealed interface PurchaseResult {
        class OfferSelected(val offer: BillingProduct) : PurchaseResult
        data object Cancelled : PurchaseResult
        data object NoPurchaseToUpgrade : PurchaseResult
    }
}
