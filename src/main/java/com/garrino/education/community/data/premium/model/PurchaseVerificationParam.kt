/*
 * Gson request body that pairs a purchase signature with its receipt for verification.
 */
package com.garrino.education.community.data.premium.model

import android.util.Base64
import com.google.gson.annotations.SerializedName

class PurchaseVerificationParam(receipt: String, signature: String) {
    @SerializedName("signature")
    private val signature: String = signature

    /**
     * The receipt's bytes are Base64-encoded in the constructor; NO_WRAP keeps the result on one
     * line.
     */
    @SerializedName("receipt")
    private val receipt: String = Base64.encodeToString(receipt.toByteArray(), Base64.NO_WRAP)
}
