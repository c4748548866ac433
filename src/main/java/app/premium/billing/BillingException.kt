package app.premium.billing

/**
 * A purchase or upgrade the store refused or could not run.
 */
open class BillingException(message: String? = null) : Exception(message) {
    /** An upgrade was asked for while the store holds no subscription to replace. */
    class NoPurchaseToUpgradeFrom : BillingException("No subscription to upgrade from")
}

/** BillingService.upgrade's name for [BillingException.NoPurchaseToUpgradeFrom]. */
typealias NoPurchasesException = BillingException.NoPurchaseToUpgradeFrom

/** The user closed the store's purchase sheet without buying. */
class PurchaseCanceledException(message: String) : Exception(message)
