/*
 * Loads the about screen's pass info together with an optional yearly billing offer, and runs the
 * purchase that either starts a subscription or upgrades one, depending on the user's role. Both
 * operations go through BaseViewModel.executeWithStatusUpdate, which sends UiState updates into
 * two LiveData streams that the screen observes. Each operation calls
 * billingService.startBillingFlow before any billing call, and onCleared calls endConnection.
 */
package com.garrino.education.community.about

import com.garrino.education.community.R
import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.premium.billing.BillingException
import app.premium.billing.BillingService
import com.garrino.education.community.EducationApplication
import obneza.GetObneZaInfoUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.supervisorScope
import obneza.domain.model.ObneZaInfo as DigiPassInfo
import app.period.BillingInfo
import premium.PremiumActionUseCase
import premium.UserAccessUseCase
import app.billing.product.BillingProduct
import app.billing.product.BillingProductMapper
import base.request.BaseViewModel
import base.request.Result
import base.request.UiState
import app.user.TokenStatus

class AboutViewModel(
    app: EducationApplication,
    val billingService: BillingService,
    private val getObneZaInfo: GetObneZaInfoUseCase,
    private val getBillingInfoList: PremiumActionUseCase,
    private val getRole: UserAccessUseCase,
) : BaseViewModel(app) {

    /**
     * Written only from getAboutData's update callback; observers read it through aboutData.
     */
    private val mutableAboutData = MutableLiveData<UiState<AboutData>>()
    val aboutData: LiveData<UiState<AboutData>> = mutableAboutData

    /**
     * Carries the outcome of subscribe as a Result wrapping Cancelled or Subscribed.
     */
    private val mutableStatus = MutableLiveData<UiState<Result<BillingStatus>>>()
    val status: LiveData<UiState<Result<BillingStatus>>> = mutableStatus

    /** BaseViewModel.executeWithStatusUpdate in the shape this view model calls it. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> execute(action: suspend () -> T, onUpdate: (UiState<T>) -> Unit) =
        executeWithStatusUpdate({ action() as Any }) { onUpdate(it as UiState<T>) }

    /** The about screen's name for subscribe: the purchase of the yearly pass it shows. */
    fun purchase(activity: Activity, passInfo: BillingProduct) = subscribe(activity, passInfo)

    /**
     * Ends the billing connection when the view model is discarded.
     */
    override fun onCleared() {
        billingService.endConnection()
    }

    fun getAboutData(activity: AboutActivity) {
        execute({
            // The supervisorScope keeps a failure in billingInfoJob from cancelling passInfoJob,
            // and both fetches run concurrently on the IO dispatcher.
            withContext(Dispatchers.IO) { supervisorScope {
                val passInfoJob = async { getObneZaInfo() }
                val billingInfoJob = async {
                    billingService.startBillingFlow(activity)
                    // Takes the first mapped product whose type is DIGI_PASS_YEAR, giving null
                    // when the list has none.
                    BillingProductMapper.map(getApplication(), getBillingInfoList())
                        .firstOrNull { it.type == BillingInfo.BillingType.DIGI_PASS_YEAR }
                }

                // The billing offer is optional: a failure there still shows the pass info.
                AboutData(
                    passInfo = try {
                        // await rethrows the child's failure here, so any billing error becomes a
                        // null offer instead of failing the whole load.
                        billingInfoJob.await()
                    } catch (exception: Throwable) {
                        null
                    },
                    obneZaInfo = passInfoJob.await()
                )
            } }
        }) {
            // Receives each UiState update for the load.
            mutableAboutData.value = it
        }
    }

    fun subscribe(activity: Activity, passInfo: BillingProduct) {
        execute({
            billingService.startBillingFlow(activity)
            // A user whose role is not PREMIUM_SOLO gets a new subscription. A PREMIUM_SOLO user
            // first tries an upgrade and falls back to subscribe only on BillingException; any
            // other exception reaches execute.
            val billingStatus = if (getRole() != TokenStatus.PREMIUM_SOLO) {
                debug(billingService.subscribe(activity, passInfo.type))
            } else {
                try {
                    debug(billingService.upgradeSubscription(activity, passInfo.type))
                } catch (exception: BillingException) {
                    debug(billingService.subscribe(activity, passInfo.type))
                }
            }
            // Only reached when debug returned Cancelled or Subscribed.
            Result(billingStatus)
        }) { status ->
            mutableStatus.value = status
        }
    }

    // A null result means no purchase was made; a non-premium result is an error.
    private fun debug(tokenStatus: TokenStatus?): BillingStatus {
        if (tokenStatus == null) {
            return BillingStatus.Cancelled
        }
        // The message comes from the app's string resources, and throwing here ends the action
        // passed to execute before any Result is built.
        if (!tokenStatus.isPremium) {
            throw Throwable(getApplication<EducationApplication>().getString(R.string.about_error_not_premium))
        }
        return BillingStatus.Subscribed
    }

    /**
     * passInfo is null when the offer failed to load or no yearly product was listed.
     */
    class AboutData(
        val obneZaInfo: DigiPassInfo,
        val passInfo: BillingProduct?
    )

    /**
     * Wires each use case to the matching repository held by the application. The unchecked cast
     * returns an AboutViewModel whatever modelClass is requested.
     */
    class Factory(val application: EducationApplication) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            AboutViewModel(
                application,
                application.billingService,
                GetObneZaInfoUseCase(application.obneZaRepository),
                PremiumActionUseCase(application.premiumRepository),
                UserAccessUseCase(application.userRepository)
            ) as T
    }

    /**
     * The two successful outcomes of subscribe: no purchase made, or a premium token received.
     */
    sealed class BillingStatus {
        object Cancelled : BillingStatus()

        object Subscribed : BillingStatus()
    }
}
