/*
 * Registration request body for Gson; fields are private, so only serialized JSON shows them, and
 * generateTemporaryPassword defaults to false.
 */
package com.garrino.api.auth.internal.model

import com.google.gson.annotations.SerializedName

data class RegisterParam(
    @SerializedName("email")
    private val email: String,
    @SerializedName("password")
    private val password: String,
    @SerializedName("locale")
    private val locale: String,
    @SerializedName("generateTemporaryPassword")
    private val generateTemporaryPassword: Boolean = false
)
