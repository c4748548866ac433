package app.premium

import com.android.billingclient.api.ProductDetails
import app.period.BillingInfo

/**
 * Store purchases: acknowledging purchases made while the app was away, and the product offers.
 */
interface PremiumRepository {
    suspend fun acknowledgeMissedPurchases()

    suspend fun getBillingInfo(): List<ProductDetails>

    /** The offers of getBillingInfo, one per base plan. */
    suspend fun getBillingInfoList(): List<BillingInfo>
}
