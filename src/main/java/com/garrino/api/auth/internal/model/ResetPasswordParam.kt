/*
 * Password-reset request body holding just the email, serialized by Gson.
 */
package com.garrino.api.auth.internal.model

import com.google.gson.annotations.SerializedName

data class ResetPasswordParam(
    @SerializedName("email")
    private val email: String
)
