/*
 * Queries subscription product details for every id in subscriptionIds, suspending until the
 * billing callback arrives, and returns the list. The callback-based queryProductDetailsAsync is
 * bridged to a suspend call through a CompletableDeferred. Only an OK response with a non-empty
 * list returns. SERVICE_UNAVAILABLE becomes UnknownHostException, and every other outcome throws a
 * plain Throwable naming the response code.
 */
package app.premium.billing

import app.util2.logInfo
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import kotlinx.coroutines.CompletableDeferred
import java.net.UnknownHostException

internal suspend fun BillingService.productDetailListCoroutine(): List<ProductDetails> {
    var result: ProductDetailsResult? = null

    // Wait for the client connection before querying product details.
    billingClient?.connectClient()

    // With no billingClient, result stays null and control falls through to the final throw, whose
    // message then reads Error code: null.
    billingClient?.let { client ->
        val productList = subscriptionIds.map { productId ->
            com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(com.android.billingclient.api.BillingClient.ProductType.SUBS)
                .build()
        }
        val params = com.android.billingclient.api.QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        val deferred = CompletableDeferred<ProductDetailsResult?>()

        // The callback completes the deferred, and the await below resumes this coroutine with
        // that result.
        client.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            deferred.complete(ProductDetailsResult(billingResult, productDetailsList))
        }
        result = deferred.await()
    }

    if (result != null) {
        if (result!!.billingResult != null) {
            if (result!!.billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                result!!.productDetailsList!!.isNotEmpty()
            ) {
                return result!!.productDetailsList!!
            }
        }
    }

    if (result != null) {
        if (result!!.billingResult != null) {
            if (result!!.billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
                throw UnknownHostException("Service unavailable")
            }
        }
    }

    val productDetailsList = result?.productDetailsList

    // An OK response reaches this point only if the list was null or empty, because the success
    // branch above has already returned.
    if (productDetailsList.isNullOrEmpty() && result != null) {
        if (result!!.billingResult != null) {
            if (result!!.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                logInfo(TAG, "Unsuccessful query for product details, no product found")
                throw Throwable("Unsuccessful query for product details, no product found")
            }
        }
    }

    // Every other case ends here, so the function returns only from the success branch.
    val errorCode = result?.billingResult?.responseCode
    logInfo(TAG, "Unsuccessful query for product details Error code: $errorCode")
    throw Throwable("Unsuccessful query for product details Error code: ${result?.billingResult?.responseCode}")
}
