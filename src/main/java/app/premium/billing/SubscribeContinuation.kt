package app.premium.billing

import android.app.Activity
import app.period.BillingInfo
import app.user.TokenStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds purchase params for the offer matching type and runs PurchaseContinuation on IO.
 */
class SubscribeContinuation(
    private val service: BillingService,
    private val type: BillingInfo.BillingType,
    private val activity: Activity
) : suspend (CoroutineScope) -> TokenStatus? {
    override suspend fun invoke(scope: CoroutineScope): TokenStatus? {
        val billingClient = service.billingClient
        if (billingClient != null) {
            // Connection is attempted only when a client exists.
            service.connect(billingClient)
        }
        val productItem = service.findOffer(type)
        val builder = K3.e_2.a_2()
        val subscriptionUpdateParams = K3.e_2.c_2.a_2()
        subscriptionUpdateParams.c = 0
        // A single product is sent, so no additional skus are built.
        subscriptionUpdateParams.b = true
        builder.b = subscriptionUpdateParams
        val productItems = listOf(productItem)
        builder.a = ArrayList(productItems)
        val community = builder.a()
        return withContext(Dispatchers.IO, PurchaseContinuation(service, activity, community))
    }
}
