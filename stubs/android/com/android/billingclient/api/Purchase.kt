// Stand-in for Google Play Billing's Purchase, QueryPurchasesParams and AcknowledgePurchaseParams
// (see BillingClient.kt): a purchase that the stand-in's Play Store holds (only ever one that a
// test's own call recorded), the type of product a query of purchases asks for, and the purchase
// an acknowledgement names.
package com.android.billingclient.api

import org.json.JSONObject

class Purchase internal constructor(private val json: JSONObject) {
    val purchaseToken: String get() = json.getString("purchaseToken")
    val purchaseState: Int get() = json.getInt("purchaseState")
    val isAcknowledged: Boolean get() = json.optBoolean("acknowledged")
    /** The purchase's receipt, as the store gives it to the app and to the app's server. */
    val originalJson: String get() = json.toString()
    /** The store signs no receipt here: there is no store key. */
    val signature: String get() = ""

    object PurchaseState {
        const val PURCHASED = 1
    }
}

class QueryPurchasesParams private constructor(internal val productType: String) {

    class Builder internal constructor() {
        private var productType = ""

        fun setProductType(productType: String) = apply { this.productType = productType }

        fun build() = QueryPurchasesParams(productType)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(internal val purchaseToken: String) {

    class Builder internal constructor() {
        private var purchaseToken = ""

        fun setPurchaseToken(purchaseToken: String) = apply { this.purchaseToken = purchaseToken }

        fun build() = AcknowledgePurchaseParams(purchaseToken)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
