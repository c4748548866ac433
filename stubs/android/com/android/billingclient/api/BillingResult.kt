// Stand-in for Google Play Billing's BillingResult (see BillingClient.kt): a response code and its
// debug message, as the stand-in's Play Store answers them.
package com.android.billingclient.api

class BillingResult internal constructor(val responseCode: Int, val debugMessage: String = "") {

    class Builder internal constructor() {
        private var responseCode = BillingClient.BillingResponseCode.OK

        fun setResponseCode(responseCode: Int) = apply { this.responseCode = responseCode }

        fun build() = BillingResult(responseCode)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
