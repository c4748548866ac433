package app.premium.billing

import kotlinx.coroutines.withContext
import te.X_2

internal suspend fun BillingService.purchasesUpdatedCoroutine() {
    // Suspends until ResetStateCoroutine finishes in the X_2.b context.
    withContext(X_2.b, ResetStateCoroutine(this@purchasesUpdatedCoroutine, true))
}
