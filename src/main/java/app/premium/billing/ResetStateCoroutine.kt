package app.premium.billing

import kotlinx.coroutines.CoroutineScope

/**
 * Run after a purchase: tells the server of the store's new purchases and acknowledges them, before
 * the token is refreshed.
 */
class ResetStateCoroutine(
    private val service: BillingService,
    private val afterPurchase: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.acknowledgePurchases(afterPurchase)
    }
}
