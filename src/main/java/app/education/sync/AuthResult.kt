/*
 * Pairs a Keycloak token with an auth type that may be null.
 */
package app.education.sync

import app.auth.AuthType
import com.garrino.api.auth.model.KeycloakToken

data class AuthResult(
    val token: KeycloakToken,
    val authType: AuthType?
)
