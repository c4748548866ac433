/*
 * Reports whether the refreshed token has the "moderateur" role. An invalid refresh token, a
 * missing token or a logged failure all give false.
 */
package app.auth.user

import app.util2.logThrowable

internal suspend fun UserRepositoryImpl.isModerator(): Boolean {
    return if (!authManager.isRefreshTokenValid) {
        false
    } else {
        runCatching {
            val token = authManager.getTokenWithRefresh()
            token?.payload?.hasRole("moderateur") == true
        }.getOrElse { throwable ->
            logThrowable("j", throwable, false)
            false
        }
    }
}
