/*
 * Returns the refreshed token's SSO id, or null if no token comes back.
 */
package app.auth.user

internal suspend fun UserRepositoryImpl.getUserSsoId(): String? {
    return authManager.getTokenWithRefresh()?.payload?.getSsoId()
}
