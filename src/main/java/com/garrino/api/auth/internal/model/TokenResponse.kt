/*
 * Token endpoint reply parsed by Gson, with access and refresh tokens each carrying a lifetime in
 * seconds as Int.
 */
package com.garrino.api.auth.internal.model

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_in")
    val accessTokenDurationSeconds: Int,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("refresh_expires_in")
    val refreshTokenDurationSeconds: Int
)
