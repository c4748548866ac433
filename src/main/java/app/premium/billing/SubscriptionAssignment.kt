package app.premium.billing

import app.auth.user.AuthHeaderInterceptor
import com.android.billingclient.api.Purchase
import com.garrino.education.community.BackendAddress
import com.garrino.education.community.data.premium.model.PurchaseVerificationParam
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The subscription service that SubscriptionApi's paths are resolved against. */
private const val SUBSCRIPTION_SERVICE_URL = "https://subscription.example/"

/**
 * Tells the subscription service of [purchases] (each one's receipt and signature), under the
 * signed-in user's token, so that the server assigns them to the user and the next token carries
 * the role.
 */
internal suspend fun BillingService.assignSubscription(purchases: List<Purchase>) {
    val client = OkHttpClient.Builder()
        .addInterceptor(AuthHeaderInterceptor(authManager.getToken(false)?.accessToken))
        .build()
    val api = Retrofit.Builder()
        .baseUrl(BackendAddress.of(SUBSCRIPTION_SERVICE_URL))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(SubscriptionApi::class.java)
    api.assignSubscription(purchases.map { PurchaseVerificationParam(it.originalJson, it.signature) })
}
