// Stand-in for the Play Store that Google Play Billing talks to (this host has none; see
// BillingClient.kt). It sells the products of its data file, play-store-products.json beside this
// file (a class path resource). It holds no purchase, and every purchase flow ends canceled,
// unless a test's own call records a purchase (recordPurchase): the store then holds that bought,
// unacknowledged subscription, and a purchase flow for its product ends paid. Being paid in the
// store makes no one premium: the app's roles come from its sign-in server.
package com.android.billingclient.api

import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object PlayStoreStandIn {
    private const val DATA_FILE = "play-store-products.json"

    /** How long the purchase sheet stays open before its outcome comes back. */
    private const val SHEET_MILLIS = 200L

    private val products: List<ProductDetails> by lazy {
        val text = checkNotNull(javaClass.getResourceAsStream(DATA_FILE)) { "$DATA_FILE is not on the class path" }
            .bufferedReader().use { it.readText() }
        val list = JSONObject(text).getJSONArray("products")
        List(list.length()) { ProductDetails(list.getJSONObject(it)) }
    }

    private val purchases = mutableListOf<JSONObject>()

    private val sheet = Executors.newSingleThreadScheduledExecutor { Thread(it, "play-store-stand-in").apply { isDaemon = true } }

    /** A test's own call: the store holds a bought subscription of [productId] from now on. */
    @JvmStatic
    @Synchronized
    fun recordPurchase(productId: String) {
        purchases += JSONObject()
            .put("productId", productId)
            .put("purchaseToken", "stand-in-purchase-${purchases.size + 1}")
            .put("purchaseState", Purchase.PurchaseState.PURCHASED)
            .put("acknowledged", false)
    }

    /** A test's own call: the store forgets every purchase it recorded. */
    @JvmStatic
    @Synchronized
    fun clearPurchases() {
        purchases.clear()
    }

    /** The asked products (id and type) that the data file holds. */
    internal fun productDetails(asked: List<QueryProductDetailsParams.Product>) =
        products.filter { product -> asked.any { it.productId == product.productId && it.productType == product.productType } }

    @Synchronized
    internal fun purchases(productType: String): List<Purchase> =
        purchases.filter { purchase -> products.any { it.productId == purchase.getString("productId") && it.productType == productType } }
            .map { Purchase(JSONObject(it.toString())) }

    @Synchronized
    internal fun acknowledge(purchaseToken: String) {
        purchases.filter { it.getString("purchaseToken") == purchaseToken }.forEach { it.put("acknowledged", true) }
    }

    /**
     * The purchase sheet for [product]: after a moment, [listener] hears on the main thread that
     * the user bought it (only when a test recorded its purchase) or canceled.
     */
    @Synchronized
    internal fun purchaseFlow(product: ProductDetails, listener: PurchasesUpdatedListener) {
        val bought = purchases.filter { it.getString("productId") == product.productId }
            .map { Purchase(JSONObject(it.toString())) }
        val result = BillingResult(
            if (bought.isEmpty()) BillingClient.BillingResponseCode.USER_CANCELED else BillingClient.BillingResponseCode.OK
        )
        sheet.schedule({
            Handler(Looper.getMainLooper()).post { listener.onPurchasesUpdated(result, bought.ifEmpty { null }) }
        }, SHEET_MILLIS, TimeUnit.MILLISECONDS)
    }
}
