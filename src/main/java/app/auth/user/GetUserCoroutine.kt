/*
 * Builds a user from the email in the refreshed token. It throws a generic localized error when
 * the refresh token is invalid or when the refresh returns no token.
 */
package app.auth.user

import app.user.User as UserEmail
import com.garrino.education.community.R

internal suspend fun UserRepositoryImpl.getUser(): UserEmail {
    if (!authManager.isRefreshTokenValid) {
        throw Exception(context.getString(R.string.graphql_error_general))
    } else {
        val token = authManager.getTokenWithRefresh()
        if (token == null) {
            throw Exception(context.getString(R.string.graphql_error_general))
        } else {
            return UserEmail(token.payload.getEmail())
        }
    }
}
