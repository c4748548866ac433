package app.premium

import com.android.billingclient.api.ProductDetails

/**
 * Store purchases: acknowledging purchases made while the app was away, and the product offers.
 */
interface PremiumRepository {
    suspend fun acknowledgeMissedPurchases()

    suspend fun getBillingInfo(): List<ProductDetails>
}
