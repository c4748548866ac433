package app.premium.billing

import android.content.Context
import app.auth.AuthManager

/**
 * A purchase made outside this app's flow (BillingService.onPurchasesUpdated2): the server is told
 * of it and it is acknowledged, then the sign-in token is refreshed so its roles follow what the
 * server now knows of the user.
 */
internal suspend fun BillingService.purchaseUpdateHandler(authManager: AuthManager, context: Context) {
    purchasesUpdatedCoroutine()
    authManager.refreshToken()
}
