// Stand-in for Google Play Billing's BillingFlowParams (see BillingClient.kt): what a purchase
// flow buys (a product with one of its offers) and, for an upgrade, the subscription it replaces.
package com.android.billingclient.api

class BillingFlowParams private constructor(
    internal val productDetailsParamsList: List<ProductDetailsParams>,
    internal val subscriptionUpdateParams: SubscriptionUpdateParams?,
) {

    class Builder internal constructor() {
        private var productDetailsParamsList = emptyList<ProductDetailsParams>()
        private var subscriptionUpdateParams: SubscriptionUpdateParams? = null

        fun setProductDetailsParamsList(productDetailsParamsList: List<ProductDetailsParams>) =
            apply { this.productDetailsParamsList = productDetailsParamsList }

        fun setSubscriptionUpdateParams(subscriptionUpdateParams: SubscriptionUpdateParams) =
            apply { this.subscriptionUpdateParams = subscriptionUpdateParams }

        fun build(): BillingFlowParams {
            require(productDetailsParamsList.isNotEmpty()) { "Details of the products must be provided" }
            return BillingFlowParams(productDetailsParamsList, subscriptionUpdateParams)
        }
    }

    class ProductDetailsParams private constructor(
        internal val productDetails: ProductDetails,
        internal val offerToken: String,
    ) {
        class Builder internal constructor() {
            private var productDetails: ProductDetails? = null
            private var offerToken: String? = null

            fun setProductDetails(productDetails: ProductDetails) = apply { this.productDetails = productDetails }

            fun setOfferToken(offerToken: String) = apply { this.offerToken = offerToken }

            /**
             * Unlike Play Billing, which requires an offer token only when the product is a
             * subscription, this stub throws without one for any product.
             */
            fun build() = ProductDetailsParams(
                checkNotNull(productDetails) { "ProductDetails is required" },
                checkNotNull(offerToken) { "offerToken is required for a subscription" }
            )
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class SubscriptionUpdateParams private constructor(
        internal val oldPurchaseToken: String,
        internal val replacementMode: Int,
    ) {
        /**
         * Only WITH_TIME_PRORATION is defined here, with the library's value; Play Billing's
         * ReplacementMode also names other modes, such as WITHOUT_PRORATION.
         */
        object ReplacementMode {
            const val WITH_TIME_PRORATION = 1
        }

        class Builder internal constructor() {
            private var oldPurchaseToken: String? = null
            private var replacementMode = ReplacementMode.WITH_TIME_PRORATION

            fun setOldPurchaseToken(purchaseToken: String) = apply { oldPurchaseToken = purchaseToken }

            fun setSubscriptionReplacementMode(subscriptionReplacementMode: Int) =
                apply { replacementMode = subscriptionReplacementMode }

            fun build() = SubscriptionUpdateParams(
                checkNotNull(oldPurchaseToken) { "The old purchase token is required" },
                replacementMode
            )
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
