/*
 * Runs ResetStateCoroutine for this service, with true, on Dispatchers.IO.
 */
package app.premium.billing

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal suspend fun BillingService.purchasesUpdatedCoroutine() {
    withContext(Dispatchers.IO, ResetStateCoroutine(this@purchasesUpdatedCoroutine, true))
}
