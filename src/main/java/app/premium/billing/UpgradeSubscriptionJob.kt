package app.premium.billing

import android.app.Activity
import app.period.BillingInfo
import app.user.TokenStatus

/**
 * Upgrades the current subscription to [type]; throws BillingException.NoPurchaseToUpgradeFrom
 * when there is none.
 */
class UpgradeSubscriptionJob(
    private val type: BillingInfo.BillingType,
    private val activity: Activity,
    private val service: BillingService
) {
    suspend fun execute(): TokenStatus = service.upgrade(type, activity)
}
