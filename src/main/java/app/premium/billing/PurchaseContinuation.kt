/*
 * Runs one in-app purchase as a suspend function of a CoroutineScope: it marks the service's
 * purchase state as in progress, makes a single attempt to launch the Play billing flow through
 * the service's billing client, then polls that state until it settles. The setup block checks the
 * client's readiness and feature flags in a fixed order and builds a Bundle of buy-intent extras.
 * It then requests a buy intent through a Future with a 5-second wait and starts
 * ProxyBillingActivity with the returned PendingIntent. Each failure along the way reports a
 * result with its own event code and leaves setup. The polling loop turns the final state into
 * null, a role taken from a refreshed token, or a thrown error, and gives up after 30 minutes.
 */
package app.premium.billing

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import com.garrino.education.community.R
import app.auth.user.RoleMapper
import app.premium.state.ConnectionState
import app.user.TokenStatus
import app.util2.logInfo
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.SkuDetails
import com.garrino.api.auth.model.KeycloakToken
import com.google.android.gms.internal.play_billing.t_2
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Holds the service whose client and purchaseState it reads and writes, the activity that starts
 * the purchase screen, and the flow parameters. As a suspend function type it is run by calling
 * invoke with a scope.
 */
class PurchaseContinuation(
    private val service: BillingService,
    private val activity: Activity,
    private val params: K3.e_2
) : suspend (CoroutineScope) -> TokenStatus? {
    override suspend fun invoke(scope: CoroutineScope): TokenStatus? {
        // Set before any launch attempt. No setup failure path writes this field, so the polling
        // loop below decides the outcome from whatever value it holds afterwards.
        service.purchaseState = ConnectionState.IN_PROGRESS

        // A null client skips setup entirely and goes straight to polling.
        val billingClient = service.billingClient
        // Launches the billing flow; every early exit leaves the setup block.
        setup@ while (true) {
            if (billingClient != null) {
                val serviceConnection = billingClient.d
                // The flow continues only with a connection object whose b is set; otherwise
                // control drops to the event-12 report near the end of the block.
                if (serviceConnection != null && serviceConnection.b != null) {
                    // Failure branches follow one pattern: pick a result, report it through g with
                    // an event code (2 here, later 9, 19, 20, 21, 25, 23 or the path's failure
                    // code, 5, 4, 18), pass it to d, and leave setup.
                    if (!billingClient.a()) {
                        val result = com.android.billingclient.api.b_2.h
                        billingClient.g(
                            K3.t_2.a(
                                2, 2,
                                result
                            )
                        )
                        billingClient.d(result)
                        break@setup
                    }

                    val skuDetailsList = ArrayList<SkuDetails>()
                    // Copies the params entries into a local ArrayList, so the size checks and
                    // loops below work on that list.
                    skuDetailsList.addAll(params.d)
                    val productItems = params.c
                    val skuDetails = skuDetailsList.firstOrNull()
                    val productItem = productItems.firstOrNull()
                    if (skuDetails != null) {
                        throw NullPointerException()
                    }
                    // The first product item is required here; its c and d become the product ID
                    // and type passed to either launch request.
                    val productDetails = productItem!!.a
                    val productId = productDetails.c
                    val firstSkuType = productDetails.d

                    // Only the literal type "subs" is gated by i; any other type passes this
                    // check.
                    if (firstSkuType == "subs" && !billingClient.i) {
                        t_2.e("BillingClient", "Current client doesn't support subscriptions.")
                        val result = com.android.billingclient.api.b_2.j
                        billingClient.g(
                            K3.t_2.a(
                                9, 2,
                                result
                            )
                        )
                        billingClient.d(result)
                        break@setup
                    }
                    val subscriptionUpdateParams = params.b
                    // The main path runs when k is set, or when the update params' b is 0 and
                    // params.a is false. For example, b = 0, a = false, k = false reaches the
                    // k-less launch in the else branch below, while b = 2 with k = false falls to
                    // the event-18 report.
                    if ((subscriptionUpdateParams.b == 0 && !params.a) || billingClient.k) {
                        if (skuDetailsList.size > 1 && !billingClient.o) {
                            t_2.e("BillingClient", "Current client doesn't support multi-item purchases.")
                            val result = com.android.billingclient.api.b_2.k
                            billingClient.g(
                                K3.t_2.a(
                                    19, 2,
                                    result
                                )
                            )
                            billingClient.d(result)
                            break@setup
                        }

                        // Product-item purchases need p; since the first item was already
                        // required, this applies to any purchase that reached this point with a
                        // product item.
                        if (!productItems.isEmpty() && !billingClient.p) {
                            t_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                            val result = com.android.billingclient.api.b_2.m
                            billingClient.g(
                                K3.t_2.a(
                                    20, 2,
                                    result
                                )
                            )
                            billingClient.d(result)
                            break@setup
                        }
                        val spreadIntent: Future<*>?
                        val failureEventCode: Int
                        // With k, the full extras Bundle is built and sent through n_2 with the
                        // chosen purchase type; without it, only the product ID and type go
                        // through H_2. failureEventCode records which path was taken, for the
                        // error report below.
                        if (billingClient.k) {
                            val enablePendingPurchases = billingClient.l
                            val enableAlternativeBilling = billingClient.u

                            val paramMap = Bundle()
                            paramMap.putString("playBillingLibraryVersion", billingClient.b)
                            val prorationMode = subscriptionUpdateParams.b
                            // Proration is sent only when non-zero, so a value of 0 leaves the key
                            // absent from the Bundle.
                            if (prorationMode != 0) {
                                paramMap.putInt("prorationMode", prorationMode)
                            }
                            if (!TextUtils.isEmpty(null)) {
                                paramMap.putString("accountId", null)
                            }
                            if (!TextUtils.isEmpty(null)) {
                                paramMap.putString("obfuscatedProfileId", null)
                            }

                            if (!TextUtils.isEmpty(null)) {
                                paramMap.putStringArrayList(
                                    "skusToReplace",
                                    ArrayList(java.util.Arrays.asList<String?>(null)),
                                )
                            }
                            // Carries the purchase token being replaced, only when the update
                            // params hold a non-empty one.
                            if (!TextUtils.isEmpty(params.b.a)) {
                                paramMap.putString("oldSkuPurchaseToken", params.b.a)
                            }

                            if (!TextUtils.isEmpty(null)) {
                                paramMap.putString("oldSkuPurchaseId", null)
                            }

                            if (!TextUtils.isEmpty(null)) {
                                paramMap.putString("originalExternalTransactionId", null)
                            }
                            if (!TextUtils.isEmpty(null)) {
                                paramMap.putString("paymentsPurchaseParams", null)
                            }
                            // Both flags are copied from the client and added only when true.
                            if (enablePendingPurchases) {
                                paramMap.putBoolean("enablePendingPurchases", true)
                            }
                            if (enableAlternativeBilling) {
                                paramMap.putBoolean("enableAlternativeBilling", true)
                            }
                            // This if/else picks exactly one of two branches; both write the
                            // skuDetailsTokens, additionalSkus and additionalSkuTypes keys.
                            if (!skuDetailsList.isEmpty()) {
                                val skusWithSkuDetails = ArrayList<String>()
                                val skuDetailsTokens = ArrayList<String>()
                                val rewardedSkuDetailsDocIds = ArrayList<String>()
                                val skuDetailsOfferIds = ArrayList<String>()
                                val serializedDocids = ArrayList<String>()

                                for (skuDetails in skuDetailsList) {
                                    throw NullPointerException()
                                }
                                if (!skuDetailsTokens.isEmpty()) {
                                    paramMap.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                                }

                                if (skuDetailsList.size > 1) {
                                    val additionalSkuList = ArrayList<String>(skuDetailsList.size - 1)
                                    val additionalSkuTypeList = ArrayList<String>(skuDetailsList.size - 1)
                                    for (i in 1 until skuDetailsList.size) {
                                        throw NullPointerException()
                                    }
                                    paramMap.putStringArrayList("additionalSkus", additionalSkuList)
                                    paramMap.putStringArrayList("additionalSkuTypes", additionalSkuTypeList)
                                }
                            } else {
                                // Capacities use size - 1 because the first item is left out of
                                // additionalSkus. The list is non-empty here because its first
                                // element was already dereferenced, so the capacity is never
                                // negative.
                                val skusWithSkuDetails = ArrayList<String>(productItems.size - 1)
                                val additionalSkuTypes = ArrayList<String>(productItems.size - 1)
                                val skuDetailsTokens = ArrayList<String>()
                                val skuDetailsOfferIds = ArrayList<String>()
                                val serializedDocids = ArrayList<String>()

                                // Every item adds its offer token, so SKU_OFFER_ID_TOKEN_LIST has
                                // one entry per item, while tokens and doc IDs are added only when
                                // non-empty. With three items the offer list has 3 entries, and
                                // additionalSkus gets the IDs and types of items 1 and 2.
                                for (i in productItems.indices) {
                                    val productItem = productItems[i]
                                    val currentSkuDetailsBundle = productItem.a
                                    val skuDetailsToken = currentSkuDetailsBundle.f
                                    if (!skuDetailsToken.isEmpty()) {
                                        skuDetailsTokens.add(skuDetailsToken)
                                    }
                                    val offerToken = productItem.b
                                    skuDetailsOfferIds.add(offerToken)
                                    if (!TextUtils.isEmpty(currentSkuDetailsBundle.g)) {
                                        serializedDocids.add(currentSkuDetailsBundle.g)
                                    }
                                    if (i > 0) {
                                        val newSkuProductId = productItems[i].a.c
                                        skusWithSkuDetails.add(newSkuProductId)
                                        val newSkuProductType = productItems[i].a.d
                                        additionalSkuTypes.add(newSkuProductType)
                                    }
                                }
                                paramMap.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", skuDetailsOfferIds)
                                if (!skuDetailsTokens.isEmpty()) {
                                    paramMap.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                                }
                                if (!serializedDocids.isEmpty()) {
                                    paramMap.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids)
                                }
                                if (!skusWithSkuDetails.isEmpty()) {
                                    paramMap.putStringArrayList("additionalSkus", skusWithSkuDetails)
                                    paramMap.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                }
                            }
                            // The product-item branch always puts SKU_OFFER_ID_TOKEN_LIST, so a
                            // product-item purchase on this path needs m; without m it is reported
                            // with event 21.
                            if (paramMap.containsKey("SKU_OFFER_ID_TOKEN_LIST")
                                && !billingClient.m) {
                                val result = com.android.billingclient.api.b_2.l
                                billingClient.g(
                                    K3.t_2.a(
                                        21, 2,
                                        result
                                    )
                                )
                                billingClient.d(result)
                                break@setup
                            }
                            if (skuDetails != null) {
                                throw NullPointerException()
                            }
                            val hasPackageName: Boolean
                            // A non-empty packageName in the first item's b is forwarded as
                            // skuPackageName and also makes purchase type 15 possible below.
                            if (!TextUtils.isEmpty(productItem.a.b.optString("packageName"))) {
                                paramMap.putString("skuPackageName", productItem.a.b.optString("packageName"))
                                hasPackageName = true
                            } else {
                                hasPackageName = false
                            }
                            if (!TextUtils.isEmpty(null)) {
                                paramMap.putString("accountName", null)
                            }
                            // The proxy package comes from the caller activity's launching intent.
                            // A null intent is only logged, and the flow continues without proxy
                            // extras.
                            val activityIntent = activity.intent
                            if (activityIntent == null) {
                                t_2.e("BillingClient", "Activity's intent is null.")
                            } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                val proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE")
                                paramMap.putString("proxyPackage", proxyPackage)

                                // A proxy package that is not installed is recorded with the text
                                // "package not found" instead of ending the purchase.
                                try {
                                    val packageManager = billingClient.e.packageManager
                                    paramMap.putString("proxyPackageVersion", packageManager.getPackageInfo(proxyPackage!!, 0).versionName)
                                } catch (e: PackageManager.NameNotFoundException) {
                                    paramMap.putString("proxyPackageVersion", "package not found")
                                }
                            }
                            // The first match wins: 17 needs p and product items, 15 needs n and a
                            // package name, 9 needs l, and 6 is the default. For example, p false,
                            // n true and a package name set gives 15; p and n false with l true
                            // gives 9.
                            val purchaseType = if (billingClient.p && !productItems.isEmpty()) {
                                17
                            } else if (billingClient.n && hasPackageName) {
                                15
                            } else if (billingClient.l) {
                                9
                            } else {
                                6
                            }

                            // Both requests are handed to f with 5000 ms and the client's c, and
                            // come back as a nullable Future that is checked below.
                            spreadIntent = billingClient.f(
                                K3.n_2(billingClient, purchaseType, productId, firstSkuType, params, paramMap),
                                5000L,
                                null,
                                billingClient.c
                            )
                            // Used as the event code when the response code is non-zero and no
                            // bundle came back; the k-less path uses 80 instead.
                            failureEventCode = 78
                        } else {
                            spreadIntent = billingClient.f(
                                K3.H_2(billingClient, productId, firstSkuType),
                                5000L,
                                null,
                                billingClient.c
                            )
                            failureEventCode = 80
                        }

                        var exception: Exception? = null
                        try {
                            // A null Future is reported with event 25 and the same result as the
                            // failed a() check.
                            if (spreadIntent == null) {
                                val result = com.android.billingclient.api.b_2.h
                                billingClient.g(
                                    K3.t_2.a(
                                        25, 2,
                                        result
                                    )
                                )
                                billingClient.d(result)
                                break@setup
                            }
                            // Blocks the current thread for up to 5 seconds waiting for the
                            // bundle. A TimeoutException or CancellationException lands in the
                            // time-out report after this try.
                            val buyIntentBundle = spreadIntent.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                            val responseCode = t_2.a("BillingClient", buyIntentBundle)
                            val responseDebugMessage =
                                t_2.c("BillingClient", buyIntentBundle)
                            // A non-zero code ends the flow. The event code is 23 if a bundle
                            // arrived, otherwise the path's 78 or 80.
                            if (responseCode != 0) {
                                t_2.e("BillingClient", "Unable to buy item, Error response code: $responseCode")
                                val result = com.android.billingclient.api.b_2.a(
                                    responseCode,
                                    responseDebugMessage
                                )
                                billingClient.g(
                                    K3.t_2.a(
                                        if (buyIntentBundle != null) {
                                            23
                                        } else {
                                            failureEventCode
                                        }, 2, result
                                    )
                                )
                                billingClient.d(result)
                                break@setup
                            }
                            // On success, the PendingIntent stored under BUY_INTENT is wrapped for
                            // ProxyBillingActivity and started from the caller's activity. In this
                            // method, the purchase result is then awaited only by polling
                            // purchaseState below.
                            val intent = Intent(activity, ProxyBillingActivity::class.java)
                            intent.putExtra(
                                "BUY_INTENT",
                                buyIntentBundle!!.getParcelable<PendingIntent>("BUY_INTENT")
                            )
                            activity.startActivity(intent)
                            break@setup
                        } catch (e: TimeoutException) {
                            exception = e
                        } catch (e: CancellationException) {
                            exception = e
                        } catch (e: Exception) {
                            // Any other exception from the request, the bundle handling or
                            // startActivity is logged and reported with event 5; the method still
                            // goes on to poll.
                            t_2.f(
                                "BillingClient",
                                "Exception while launching billing flow. Try to reconnect",
                                e
                            )
                            val result = com.android.billingclient.api.b_2.h
                            billingClient.g(
                                K3.t_2.a(
                                    5, 2,
                                    result
                                )
                            )
                            billingClient.d(result)
                            break@setup
                        }
                        // Reached only from the two catch branches that store exception, since
                        // every other path through the try breaks out of setup; reported with
                        // event 4.
                        t_2.f(
                            "BillingClient",
                            "Time out while launching billing flow. Try to reconnect",
                            exception
                        )
                        val result = com.android.billingclient.api.b_2.i
                        billingClient.g(
                            K3.t_2.a(
                                4, 2,
                                result
                            )
                        )
                        billingClient.d(result)
                        break@setup
                    }
                    // Reached when the check on k, the update params' b and params.a fails;
                    // reported with event 18.
                    t_2.e("BillingClient", "Current client doesn't support extra params for buy intent.")
                    val result = com.android.billingclient.api.b_2.e
                    billingClient.g(
                        K3.t_2.a(
                            18, 2,
                            result
                        )
                    )
                    billingClient.d(result)
                    break@setup
                }
                // Without a usable connection the result is reported through g with event 12, and
                // the loop then ends at the break below.
                val result = com.android.billingclient.api.b_2.o
                billingClient.g(
                    K3.t_2.a(
                        12, 2,
                        result
                    )
                )
            }
            // The labelled loop never repeats: this break ends it after one pass, even when no
            // branch above broke out.
            break
        }
        // 30 * 60 * 1000 = 1,800,000 ms, so polling lasts at most 30 minutes of wall-clock time.
        val deadline = System.currentTimeMillis() + 30 * 60 * 1000L
        // Polls the purchase state by its ordinal until the flow reports an outcome or times out.
        while (scope.isActive && System.currentTimeMillis() < deadline) {
            when (service.purchaseState.ordinal) {
                // These two ordinals reset the state to READY and return null without looking at
                // any token.
                0, 2 -> {
                    service.purchaseState = ConnectionState.READY
                    return null
                }
                1 -> {
                    // Waits in 250 ms steps; within the 30-minute limit that is at most about
                    // 7,200 checks.
                    delay(250)
                }
                3 -> {
                    // After a 1-second pause, ResetStateCoroutine runs on the IO dispatcher with
                    // true before the state returns to READY. The result is the role mapped from a
                    // refreshed token, or TokenStatus.NONE when no token comes back.
                    delay(1000)
                    withContext(Dispatchers.IO, ResetStateCoroutine(service, true))
                    service.purchaseState = ConnectionState.READY
                    val token: KeycloakToken? = service.authManager.getTokenWithRefresh()
                    val tokenStatus = if (token != null) {
                        RoleMapper.roleOf(token)
                    } else {
                        TokenStatus.NONE
                    }
                    return tokenStatus
                }
                4 -> {
                    // This error exit and the time-out exit below both throw a plain Throwable
                    // with the same subscribe_error message, so a caller cannot tell them apart by
                    // message.
                    service.purchaseState = ConnectionState.READY
                    throw Throwable(service.context.getString(R.string.subscribe_error))
                }
            }
        }

        // Reached when the deadline passes or the scope stops being active between checks. Unlike
        // the error branch, this path leaves purchaseState unchanged.
        logInfo(BillingService.TAG, "purchase time out")
        throw Throwable(service.context.getString(R.string.subscribe_error))
    }
}
