/*
 * Implements PremiumRepository by delegating to BillingService: missed purchases are acknowledged
 * as not just bought, and product details, fetched on the IO dispatcher, become BillingInfo
 * entries.
 */
package app.premium.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.premium.PremiumRepository

class PremiumRepositoryImpl(private val billingService: BillingService) : PremiumRepository {
    override suspend fun acknowledgeMissedPurchases() = withContext(Dispatchers.IO) {
        billingService.acknowledgePurchases(false)
    }

    override suspend fun getBillingInfo() = withContext(Dispatchers.IO) {
        billingService.productDetailListCoroutine()
    }

    override suspend fun getBillingInfoList() = billingService.billingInfoList(getBillingInfo())
}
