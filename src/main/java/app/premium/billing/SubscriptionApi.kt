/*
 * Retrofit API that posts purchase verification entries to the server's assign-subscription
 * endpoint and returns its list answer.
 */
package app.premium.billing

import com.garrino.education.community.data.premium.model.PurchaseVerificationParam
import retrofit2.http.Body
import retrofit2.http.POST

interface SubscriptionApi {
    @POST("android/assign-subscription")
    suspend fun assignSubscription(@Body purchaseList: List<PurchaseVerificationParam>): List<Any>
}
