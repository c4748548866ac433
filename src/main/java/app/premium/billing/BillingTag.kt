package app.premium.billing

/** Log tag of the billing package. */
internal const val TAG = "BillingService"
