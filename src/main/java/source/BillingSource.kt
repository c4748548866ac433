package source

/** What the billing service connects from before offers are read: the current activity. */
typealias BillingSource = android.app.Activity
