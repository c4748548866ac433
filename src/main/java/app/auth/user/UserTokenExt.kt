package app.auth.user

import app.auth.AuthManager
import com.garrino.api.auth.internal.model.Payload

// The token and session readings the user repository's coroutines ask for, under the names they use.

/** The user's id: the token's subject. */
internal fun Payload.getSsoId(): String = subject

internal fun Payload.getEmail(): String = email

/** A role granted to the client the token was issued for. */
internal fun Payload.hasRole(role: String): Boolean = hasResourceRole(role)

internal fun Payload.hasObneza(): Boolean = hasObnezaRealmRole()

/** The client the token was issued for ("academy" or a product key). */
internal fun Payload.getAcademyId(): String = authorizedParty

/** Read as a property by the user repository's coroutines. */
internal val AuthManager.isRefreshTokenValid: Boolean
    get() = isRefreshTokenValid()
