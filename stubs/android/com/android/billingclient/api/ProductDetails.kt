// Stand-in for Google Play Billing's ProductDetails (see BillingClient.kt): a product of the
// stand-in's Play Store, read from its data file (play-store-products.json): its id, type and
// name, and each offer's base plan, offer id, offer token and pricing phases.
package com.android.billingclient.api

import org.json.JSONArray
import org.json.JSONObject

class ProductDetails internal constructor(json: JSONObject) {
    val productId: String = json.getString("productId")
    val productType: String = json.getString("type")
    val name: String = json.getString("name")
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>? =
        json.optJSONArray("offers")?.let { offers -> List(offers.length()) { SubscriptionOfferDetails(offers.getJSONObject(it)) } }

    class SubscriptionOfferDetails internal constructor(json: JSONObject) {
        val basePlanId: String = json.getString("basePlanId")

        /** Null for the base plan itself; a special offer on it (a trial) has an id. */
        val offerId: String? = if (json.has("offerId")) json.getString("offerId") else null
        val offerToken: String = json.getString("offerToken")
        val pricingPhases = PricingPhases(json.getJSONArray("pricingPhases"))
    }

    class PricingPhases internal constructor(phases: JSONArray) {
        val pricingPhaseList: List<PricingPhase> = List(phases.length()) { PricingPhase(phases.getJSONObject(it)) }
    }

    class PricingPhase internal constructor(json: JSONObject) {
        val formattedPrice: String = json.getString("formattedPrice")
        val priceAmountMicros: Long = json.getLong("priceAmountMicros")
        val priceCurrencyCode: String = json.getString("priceCurrencyCode")

        /** An ISO 8601 period, such as P1M. */
        val billingPeriod: String = json.getString("billingPeriod")
    }
}
