/*
 * Wraps the Play Billing client for subscriptions. It creates and connects the client lazily under
 * a mutex, launches purchase and upgrade flows, acknowledges bought subscriptions after the server
 * has been told of them, and turns product details into BillingInfo entries. A flow's outcome
 * travels through the shared purchaseState. startBillingFlow sets it to IN_PROGRESS, the client
 * listener onPurchasesUpdated2 moves it to a final state, and awaitPurchase polls it, then resets
 * it to READY. A client must be connected before any query or flow, so each entry point calls
 * connectClient first.
 */
package app.premium.billing

import android.app.Activity
import android.content.Context
import com.garrino.education.community.R
import app.auth.AuthManager
import app.period.BillingInfo
import app.premium.state.ConnectionState
import app.user.TokenStatus
import app.util2.logInfo
import app.util2.logException
import app.auth.user.roleOf
import app.period.Period
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import kotlinx.coroutines.delay
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import java.net.UnknownHostException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class BillingService(
    internal val context: Context,
    internal val authManager: AuthManager
) {
    /**
     * Maps store base plan ids to billing types in both directions. subscriptionOffer looks up the
     * id of a type, and billingInfoList uses the list index as the display order, so reordering
     * these pairs changes that order.
     */
    private val offerPairs = listOf(
        "forfait-education-solo-hebdo" to BillingInfo.BillingType.SOLO_WEEK,
        "forfait-education-solo-mensuel" to BillingInfo.BillingType.SOLO_MONTH,
        "forfait-education-pass-mensuel" to BillingInfo.BillingType.DIGI_PASS_MONTH,
        "forfait-education-pass-annuel" to BillingInfo.BillingType.DIGI_PASS_YEAR
    )
    internal val subscriptionIds = listOf("abonnement_education_pass", "abonnement_education_solo")
    /**
     * Held for the whole of connectClient, so only one startConnection runs at a time and later
     * callers find the client ready.
     */
    private val mutex = Mutex()
    /**
     * Null until connect or unacknowledgedPurchases builds a client; endConnection sets it back to
     * null.
     */
    internal var billingClient: BillingClient? = null

    /**
     * Read by onPurchasesUpdated2 to tell an update from this service's flow (IN_PROGRESS) from
     * one made elsewhere, and polled by awaitPurchase.
     */
    internal var purchaseState: ConnectionState = ConnectionState.READY

    /**
     * Upgrades the current subscription to [subscription] and returns the resulting [TokenStatus]
     */
    suspend fun upgrade(
        subscription: BillingInfo.BillingType,
        activity: Activity
    ): TokenStatus = withContext(Dispatchers.IO) {
        // Only the two pass plans are accepted as upgrade targets; any other type throws before
        // the store is contacted.
        if (!(subscription == BillingInfo.BillingType.DIGI_PASS_MONTH || subscription == BillingInfo.BillingType.DIGI_PASS_YEAR)) {
            throw IllegalStateException("Subscription $subscription is not suitable for upgrade")
        }
        // The connection result is not checked here; a failed connection shows up as a non-OK
        // response from the query below.
        billingClient?.let { connectClient(it) }

        // Fetch the user's current purchases
        val purchaseResult = billingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType("subs").build()
        )

        // A null result (no client) or a non-OK code aborts the upgrade. SERVICE_UNAVAILABLE
        // becomes UnknownHostException, and every other case becomes a Throwable carrying the
        // localized upgrade error.
        if (purchaseResult == null || purchaseResult.billingResult == null || purchaseResult.billingResult?.responseCode != BillingClient.BillingResponseCode.OK) {
            if (purchaseResult?.billingResult?.responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
                throw UnknownHostException("Upgrade query failed because service is unavailable")
            } else {
                logInfo("l", "Error in upgrade : queryPurchasesAsync result = ${purchaseResult?.billingResult?.responseCode}")
                throw Throwable(context.getString(R.string.error_upgrade_plan))
            }
        }

        // An upgrade replaces an existing subscription token, so having no subscription at all is
        // reported separately as NoPurchasesException.
        if (purchaseResult.purchasesList.isEmpty()) {
            throw NoPurchasesException()
        }
        // When the store returns several subscriptions, only the first is replaced.
        val currentPurchase = purchaseResult.purchasesList.first()
        // Fetch the upgrade offer
        val productDetailsParams = subscriptionOffer(subscription)

        val oldToken = currentPurchase.purchaseToken

        // Build billing update params
        // The new subscription replaces the current one immediately, the remaining time is prorated
        val upgradeParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
            .setOldPurchaseToken(oldToken)
            .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION)
            .build()
        // The flow carries the replacement rule together with the single product and offer of the
        // target plan.
        val billingParams = BillingFlowParams.newBuilder()
            .setSubscriptionUpdateParams(upgradeParams)
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()

        // Process upgrade
        startBillingFlow(activity, billingParams)
    }

    /**
     * Finds the base plan id for the type, queries product details and returns the first product
     * that has an offer on that plan. The chosen offer is the first one in that product's list
     * with the plan id. An unmapped type gives a null id, which matches no offer and ends in the
     * thrown error.
     */
    private suspend fun subscriptionOffer(subscription: BillingInfo.BillingType): BillingFlowParams.ProductDetailsParams {
        val offerId = offerPairs.find { (_, billingType) -> billingType == subscription }?.first
        val productDetails = withContext(Dispatchers.IO) {
            billingClient?.productDetailListCoroutine()
        }
        // Null details (no client) make the loop run zero times, so the method falls through to
        // the error.
        for (detail in productDetails.orEmpty()) {
            val offer = detail.subscriptionOfferDetails?.firstOrNull { it.basePlanId == offerId } ?: continue
            return BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(detail)
                .setOfferToken(offer.offerToken)
                .build()
        }
        logInfo("l", "Offer not found for subscription $subscription")
        throw Throwable(context.getString(R.string.error_upgrade_plan))
    }

    /**
     * Creates the billing client if needed, then connects it
     */
    suspend fun connect(activity: Activity) {
        // The client is built once, with the activity as context, and every purchase update it
        // reports goes to onPurchasesUpdated2.
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(activity)
                .setListener { billingResult, _ -> onPurchasesUpdated2(billingResult) }
                .enablePendingPurchases()
                .build()
        }
        billingClient?.let { connectClient(it) }
    }

    /**
     * Attempt to connect [client] if it isn't ready yet, synchronized on [mutex]
     */
    private suspend fun connectClient(client: BillingClient): BillingResult = mutex.withLock {
        // A ready client is answered with a built OK result and no new connection.
        if (client.isReady) {
            BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()
        } else {
            // Suspends until setup finishes, with the mutex still held. A failed setup is returned
            // as a result rather than thrown, so callers must read the response code.
            suspendCoroutine { continuation ->
                client.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        continuation.resume(billingResult)
                    }

                    // A disconnection leaves the client not ready, so the next connectClient call
                    // starts a new connection.
                    override fun onBillingServiceDisconnected() {
                    }
                })
            }
        }
    }

    /**
     * Start the purchase of subscription [productDetailsParams] if possible
     */
    internal suspend fun startBillingFlow(
        activity: Activity,
        productDetailsParams: BillingFlowParams
    ): TokenStatus = withContext(Dispatchers.IO) {
        billingClient?.let { connectClient(it) }

        // Every branch resumes the continuation once. In the OK branch, the resume comes later
        // from awaitPurchase, and runCatching carries either its token status or its exception
        // back to the caller.
        suspendCoroutine { continuation ->
            billingClient?.let { client ->
                try {
                    val responseCode = client.launchBillingFlow(activity, productDetailsParams)
                    when (responseCode.responseCode) {
                        BillingResponseCode.OK -> {
                            // Set before the user finishes, so the listener treats the coming
                            // update as this flow's own and does not run the external purchase
                            // handler.
                            purchaseState = ConnectionState.IN_PROGRESS
                            // Resolves once the purchase completes, with the role of the refreshed token.
                            GlobalScope.launch { continuation.resumeWith(runCatching { awaitPurchase() }) }
                        }
                        BillingResponseCode.USER_CANCELED -> {
                            logInfo("l", "User canceled the startPurchaseFlow inapp purchase")
                            continuation.resumeWithException(PurchaseCanceledException("User canceled the startPurchaseFlow inapp purchase"))
                        }
                        BillingResponseCode.ERROR,
                        BillingResponseCode.DEVELOPER_ERROR,
                        BillingResponseCode.SERVICE_UNAVAILABLE -> {
                            logInfo("l", "Response code from billingClient.launchBillingFlow(): ${responseCode.responseCode} with debug message: ${responseCode.debugMessage}")
                            continuation.resumeWithException(BillingException("${responseCode.responseCode} - ${responseCode.debugMessage}"))
                        }
                        BillingResponseCode.ITEM_ALREADY_OWNED -> {
                            logInfo("l", "Response code - ITEM_ALREADY_OWNED, throwing PurchaseCanceledException")
                            // The state is left at SUCCESS while the caller still receives
                            // PurchaseCanceledException.
                            purchaseState = ConnectionState.SUCCESS
                            continuation.resumeWithException(PurchaseCanceledException("Response code - ITEM_ALREADY_OWNED, throwing PurchaseCanceledException"))
                        }
                        else -> {
                            logInfo("l", "Unknown response code from billingClient.launchBillingFlow(): ${responseCode.responseCode} with debug message: ${responseCode.debugMessage}")
                            // Unlisted codes end the flow normally with TokenStatus.Invalid
                            // instead of throwing.
                            continuation.resume(TokenStatus.Invalid)
                        }
                    }
                } catch (e: BillingException) {
                    continuation.resumeWithException(e)
                } catch (e: Exception) {
                    // Any other exception is logged and replaced by a BillingException with a
                    // fixed message, so the original message does not reach the caller.
                    logException("l", "The startBillingFlow purchase failed due to an unknown reason", e, false)
                    continuation.resumeWithException(BillingException("The startBillingFlow purchase failed due to an unknown reason"))
                }
            }
        }
    }

    /**
     * Updates [purchaseState] according to [billingResult]
     */
    fun onPurchasesUpdated2(billingResult: BillingResult) {
        // Runs on the billing client's listener for every purchase update, both from this
        // service's flows and from elsewhere.
        when (billingResult.responseCode) {
            BillingResponseCode.OK, BillingResponseCode.ITEM_ALREADY_OWNED -> {
                if (purchaseState != ConnectionState.IN_PROGRESS) {
                    // Launched on GlobalScope with a handler that drops every error, so a failing
                    // external-purchase handler cannot crash the app.
                    GlobalScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                        // Remote, external purchase has been made
                        purchaseUpdateHandler(authManager, context)
                    }
                }
                // Both codes end awaitPurchase's polling loop with a success.
                purchaseState = ConnectionState.SUCCESS
            }

            BillingResponseCode.USER_CANCELED -> {
                purchaseState = ConnectionState.CANCELLED
            }

            // This case and the else case both mean failure; only unlisted codes are logged.
            BillingResponseCode.SERVICE_UNAVAILABLE -> {
                purchaseState = ConnectionState.FAILED
            }

            else -> {
                purchaseState = ConnectionState.FAILED
                logInfo("l", "onPurchasesUpdated() got BillingResponseCode: ${billingResult.responseCode}")
            }
        }
    }

    fun endConnection() {
        // The client is closed and dropped only when it is ready; a client that is not ready is
        // kept as it is.
        if (billingClient?.isReady == true) {
            billingClient?.endConnection()
            billingClient = null
        }
    }

    companion object {
        const val TAG = app.premium.billing.TAG
    }

    /** The forms under which SubscribeContinuation and the product query reach the client. */
    internal suspend fun BillingClient.connectClient(): BillingResult = connectClient(this)

    /**
     * Same mutex-guarded connection as connectClient, callable with any client.
     */
    internal suspend fun connect(client: BillingClient): BillingResult = connectClient(client)

    private suspend fun BillingClient.productDetailListCoroutine() =
        this@BillingService.productDetailListCoroutine()

    /**
     * Gives other classes of the module access to the private offer lookup.
     */
    internal suspend fun findOffer(type: BillingInfo.BillingType) = subscriptionOffer(type)

    /**
     * Creates and connects the client; the view models call it before reading offers or buying.
     */
    suspend fun startBillingFlow(activity: Activity) = connect(activity)

    suspend fun subscribe(activity: Activity, type: BillingInfo.BillingType): TokenStatus? =
        SubscribeContinuation(this, type, activity).execute()

    suspend fun upgradeSubscription(activity: Activity, type: BillingInfo.BillingType): TokenStatus =
        UpgradeSubscriptionJob(type, activity, this).execute()

    /**
     * Waits for the outcome of the flow launched by startBillingFlow. A completed purchase is told
     * to the server and acknowledged, then answered with the role of the refreshed sign-in token,
     * so only the server makes the user premium; a cancelled or failed one throws.
     */
    internal suspend fun awaitPurchase(): TokenStatus {
        // Checks every 250 ms with no timeout, so it waits for as long as the listener leaves the
        // state at IN_PROGRESS.
        while (purchaseState == ConnectionState.IN_PROGRESS) {
            delay(250)
        }
        val outcome = purchaseState
        // Resetting to READY means any later listener update counts as an external purchase in
        // onPurchasesUpdated2.
        purchaseState = ConnectionState.READY
        return when (outcome) {
            ConnectionState.SUCCESS -> {
                // The store is given a second to record the purchase; the server is told of it
                // before the token is refreshed, so the new token carries the role.
                delay(1000)
                purchasesUpdatedCoroutine()
                roleOf(authManager.getTokenWithRefresh())
            }
            // CANCELLED throws the cancel exception; FAILED and any other state throw a
            // BillingException with the localized subscribe error.
            ConnectionState.CANCELLED -> throw PurchaseCanceledException("User canceled the purchase")
            else -> throw BillingException(context.getString(R.string.subscribe_error))
        }
    }

    /**
     * The store answers with a payment problem through the server: the sign-in token then carries
     * the on_hold role.
     */
    suspend fun hasSubscriptionIssue(activity: Activity): Boolean =
        roleOf(authManager.getToken(false)) == TokenStatus.ON_HOLD

    /**
     * True when the store holds a bought subscription that was never acknowledged. Without a
     * store connection the answer is false.
     */
    suspend fun checkMissedPurchases(): Boolean =
        unacknowledgedPurchases().isNotEmpty()

    /**
     * Tells the server of every bought, unacknowledged subscription (assign-subscription), then
     * acknowledges them (Play refunds those after three days). A failed server call throws before
     * any acknowledgement, so the purchase is found again at the next start. afterPurchase tells a
     * purchase just made from one found at start.
     */
    suspend fun acknowledgePurchases(afterPurchase: Boolean) {
        // Without a client nothing happens, unlike checkMissedPurchases, which builds one.
        val client = billingClient ?: return
        val purchases = unacknowledgedPurchases()
        // Returning early avoids a server call with an empty list.
        if (purchases.isEmpty()) return
        assignSubscription(purchases)
        for (purchase in purchases) {
            // Each purchase is acknowledged separately and its result is only logged. A non-OK
            // answer does not throw, so that purchase stays unacknowledged and is found again next
            // time.
            val result = client.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            )
            logInfo(TAG, "Acknowledged (after purchase: $afterPurchase): ${result.responseCode}")
        }
    }

    private suspend fun unacknowledgedPurchases(): List<Purchase> = withContext(Dispatchers.IO) {
        // With no client, one is built on the service's context and stored, so later calls reuse
        // it.
        val client = billingClient ?: BillingClient.newBuilder(context)
            .setListener { billingResult, _ -> onPurchasesUpdated2(billingResult) }
            .enablePendingPurchases()
            .build()
            .also { billingClient = it }
        // A failed connection or query yields an empty list instead of an error.
        if (connectClient(client).responseCode != BillingResponseCode.OK) {
            return@withContext emptyList()
        }
        val result = client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        )
        if (result.billingResult.responseCode != BillingResponseCode.OK) {
            return@withContext emptyList()
        }
        // Pending purchases are left out. For example, a purchase in state PURCHASED with
        // isAcknowledged false is kept, while a PENDING one or an acknowledged one is dropped.
        result.purchasesList.filter {
            it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged
        }
    }

    /**
     * One BillingInfo per known base plan of [details]: the plan's own price and period, and the
     * free phase of a trial offer on the same plan as the trial period.
     */
    internal fun billingInfoList(details: List<ProductDetails>): List<BillingInfo> =
        details.flatMap { product ->
            val offers = product.subscriptionOfferDetails.orEmpty()
            // An offer with a null offerId is the base plan itself. Base plans whose id is missing
            // from offerPairs give order -1 and are skipped.
            offers.filter { it.offerId == null }.mapNotNull { basePlan ->
                val order = offerPairs.indexOfFirst { it.first == basePlan.basePlanId }
                if (order < 0) return@mapNotNull null
                // The last pricing phase is the recurring price, which follows any introductory
                // phases.
                val phase = basePlan.pricingPhases.pricingPhaseList.last()
                // The trial is the first zero-priced phase found among the offers on the same base
                // plan; with none, period stays null.
                val trial = offers.filter { it.basePlanId == basePlan.basePlanId && it.offerId != null }
                    .flatMap { it.pricingPhases.pricingPhaseList }
                    .firstOrNull { it.priceAmountMicros == 0L }
                // Micros are divided by one million, so 4990000 gives 4.99. order is the
                // offerPairs index, so DIGI_PASS_MONTH gets 2.
                BillingInfo(
                    id = basePlan.basePlanId,
                    billingType = offerPairs[order].second,
                    nominalPeriodPrice = phase.formattedPrice,
                    nominalPeriod = Period.Parser.parse(phase.billingPeriod),
                    period = trial?.let { Period.Parser.parse(it.billingPeriod) },
                    currencyCode = phase.priceCurrencyCode,
                    price = phase.priceAmountMicros / 1_000_000.0,
                    floatPrice = phase.priceAmountMicros / 1_000_000f,
                    order = order
                )
            }
        }
}
