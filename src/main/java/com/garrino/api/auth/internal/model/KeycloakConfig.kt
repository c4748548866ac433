/*
 * Holds Keycloak client settings read from JSON by Gson, with hyphenated keys mapped onto
 * properties; only resource is declared nullable.
 */
package com.garrino.api.auth.internal.model

import com.google.gson.annotations.SerializedName

class KeycloakConfig(
    @SerializedName("auth-server-url")
    val authServerUrl: String,
    @SerializedName("realm")
    val realm: String,
    @SerializedName("resource")
    val resource: String?,
    @SerializedName("realm-public-key")
    val realmPublicKey: String,
    @SerializedName("account-base-url")
    val accountBaseUrl: String,
    @SerializedName("garrino-client")
    val garrinoClient: String
)
