// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing, served, but
// it needs the Play Store, which this host lacks): the members the app calls, answered by
// PlayStoreStandIn in the place of the Play Store. The connection succeeds; a product details
// query answers the products of the stand-in's data file; a purchase flow ends unpaid (canceled)
// unless a test's own call has recorded a purchase of the product.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingClient private constructor(private val purchasesUpdatedListener: PurchasesUpdatedListener) {

    /** True from a started connection to its end. */
    var isReady = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun endConnection() {
        isReady = false
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        listener.onProductDetailsResponse(
            BillingResult(BillingResponseCode.OK),
            PlayStoreStandIn.productDetails(params.productList)
        )
    }

    /** Opens the store's purchase sheet; its outcome reaches the purchases-updated listener later. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        PlayStoreStandIn.purchaseFlow(params.productDetailsParamsList.first().productDetails, purchasesUpdatedListener)
        return BillingResult(BillingResponseCode.OK)
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        fun enablePendingPurchases() = this

        fun build() = BillingClient(checkNotNull(listener) { "A listener for purchase updates is needed" })
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
    }

    object ProductType {
        const val SUBS = "subs"
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}
