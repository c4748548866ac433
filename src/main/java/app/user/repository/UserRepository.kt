package app.user.repository

import app.user.TokenStatus

/**
 * The signed-in user's session and role, as the Keycloak token reports them. The same interface is
 * imported as userdomain.UserRepository, app.user.UserRepository, user.UserRepository,
 * users.UserRepository and userdata.UserRepository.
 */
interface UserRepository {

    /** True while the refresh token is valid. */
    val isAuthenticated: Boolean

    /** True when the token carries the moderator role. */
    suspend fun loadCommunityDetail(): Boolean

    /** The role read from the token; NONE without a valid session. */
    suspend fun fetchUser(): TokenStatus

    /** The token's subject; null without a token. */
    suspend fun getUserSsoId(): String?

    suspend fun isPremium(): Boolean

    /** Reads the signed-in user's email from the token. */
    suspend fun synchronizeSaveFiles()

    /** Deletes the account on the server. */
    suspend fun fetchUserConfig()

    /** Wipes the stored tokens. */
    fun clearSession()

    /** Switches the Keycloak client: to "academy" when true, else to the section's product. */
    suspend fun setOffline(isOffline: Boolean)

    /** The name the screens use for isAuthenticated. */
    fun isLoggedIn(): Boolean = isAuthenticated

    /** The user id the server knows: the token's subject, null when signed out. */
    suspend fun getCurrentUserId(): String? = getUserSsoId()
}
