/*
 * Maps the refreshed token to a TokenStatus through roleOf, running the refresh on the IO
 * dispatcher. An invalid refresh token, or any exception during refresh or mapping, gives NONE.
 */
package app.auth.user

import app.user.TokenStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserRepositoryImpl.getRole(): TokenStatus {
    return if (!authManager.isRefreshTokenValid) {
        TokenStatus.NONE
    } else {
        try {
            val token = withContext(Dispatchers.IO) {
                authManager.getTokenWithRefresh()
            }
            roleOf(token)
        } catch (e: Exception) {
            TokenStatus.NONE
        }
    }
}
