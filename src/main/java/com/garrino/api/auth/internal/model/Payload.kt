/*
 * Models access-token claims parsed by Gson and answers role checks against the resource and realm
 * role lists.
 */
package com.garrino.api.auth.internal.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Payload(
    @SerializedName("iss")
    val issuer: String,
    @SerializedName("azp")
    val authorizedParty: String,
    @SerializedName("exp")
    val expirationTimeSeconds: Long,
    @SerializedName("iat")
    val issuedAtTimeSeconds: Long,
    @SerializedName("email")
    val email: String,
    @SerializedName("sub")
    val subject: String,
    @SerializedName("resource_access")
    private val resourceAccess: Map<String, RoleList>?,
    @SerializedName("realm_access")
    private val realmAccess: RoleList?
) : Serializable {

    data class RoleList (

        @SerializedName("roles")
        val roles: List<String>?

    ) : Serializable

    /**
     * True only when resource_access has an entry keyed by the azp value whose roles contain the
     * role; any missing level gives false.
     */
    fun hasResourceRole(role: String): Boolean =
        resourceAccess?.containsKey(authorizedParty) == true && resourceAccess[authorizedParty]?.roles?.contains(role) == true

    /**
     * Checks the realm roles for one fixed name; null lists give false.
     */
    fun hasObnezaRealmRole(): Boolean = realmAccess?.roles?.contains("obneza") == true
}
