/*
 * Starts a subscription purchase for a billing type: it connects the client if one is present,
 * builds billing flow params from the matching offer, and runs the service's billing flow on the
 * IO dispatcher, turning a cancelled purchase into a null result.
 */
package app.premium.billing

import android.app.Activity
import app.period.BillingInfo
import app.user.TokenStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.android.billingclient.api.BillingFlowParams

class SubscribeContinuation(
    private val service: BillingService,
    private val type: BillingInfo.BillingType,
    private val activity: Activity
) : suspend (CoroutineScope) -> TokenStatus? {
    override suspend fun invoke(scope: CoroutineScope): TokenStatus? {
        val billingClient = service.billingClient
        if (billingClient != null) {
            service.connect(billingClient)
        }
        // findOffer's result becomes the only entry in the product details list.
        val productItem = service.findOffer(type)
        val builder = BillingFlowParams.newBuilder()
        val productItems = listOf(productItem)
        builder.setProductDetailsParamsList(productItems)
        val community = builder.build()
        // Only PurchaseCanceledException becomes null; other failures propagate.
        return withContext(Dispatchers.IO) { try { service.startBillingFlow(activity, community) } catch (e: PurchaseCanceledException) { null } }
    }

    /** The argument names the view models call it with. */
    constructor(
        productType: BillingInfo.BillingType,
        activity: Activity,
        billingService: BillingService
    ) : this(billingService, productType, activity)

    /**
     * Supplies the IO dispatcher's scope as invoke's argument.
     */
    suspend fun execute(): TokenStatus? = withContext(Dispatchers.IO) { invoke(this) }
}
