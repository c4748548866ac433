/*
 * Implements the user repository over the auth manager, Android shared preferences and analytics.
 * Most suspend members switch to Dispatchers.IO and delegate to helper functions. isPremium does
 * its own work: it refreshes the token, derives the role, caches the premium flag in private
 * preferences and reports the role to analytics. isAuthenticated and clearSession run on the
 * caller's thread and touch only the auth manager.
 */
package app.auth.user

import analytics.AnalyticsTracker
import android.content.Context
import app.auth.AuthManager
import app.community.graphql.GraphqlApiClient
import app.model.UserConfigRepository
import app.user.repository.UserRepository
import app.util2.logThrowable
import app.auth.user.getUserSsoId as ssoIdOfToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UserRepositoryImpl(
    internal val graphQLService: GraphqlApiClient,
    internal val context: Context,
    internal val authManager: AuthManager,
    internal val userConfigRepository: UserConfigRepository
) : UserRepository {

    /**
     * Re-evaluated on every read, so it follows token expiry without caching anything.
     */
    override val isAuthenticated: Boolean
        get() = authManager.isRefreshTokenValid()

    override suspend fun loadCommunityDetail() = withContext(Dispatchers.IO) {
        isModerator()
    }

    override suspend fun fetchUser() = withContext(Dispatchers.IO) {
        getRole()
    }

    override suspend fun getUserSsoId() = withContext(Dispatchers.IO) {
        ssoIdOfToken()
    }

    // Without a token the last stored premium state is used.
    override suspend fun isPremium() = withContext(Dispatchers.IO) {
        // An invalid refresh token yields false outright; only a null token from the refresh step
        // falls back to the cached flag, and any thrown error is logged and also yields false.
        if (authManager.isRefreshTokenValid()) {
            try {
                val auth = authManager.getTokenWithRefresh()
                if (auth != null) {
                    val userRole = roleOf(auth)
                    // apply writes asynchronously, and this stored flag is what the null-token
                    // branch later reads.
                    context.getSharedPreferences(PREFERENCES_USER_NAME, Context.MODE_PRIVATE).edit().putBoolean(PREFERENCES_PREMIUM_NAME, userRole.isPremium).apply()
                    AnalyticsTracker.setUserRole(context, userRole)
                    userRole.isPremium
                } else {
                    context.getSharedPreferences(PREFERENCES_USER_NAME, Context.MODE_PRIVATE).getBoolean(PREFERENCES_PREMIUM_NAME, false)
                }
            } catch (ex: Throwable) {
                logThrowable(TAG, ex, false)
                false
            }
        } else {
            false
        }
    }

    override suspend fun synchronizeSaveFiles() {
        withContext(Dispatchers.IO) {
            getUser()
        }
    }

    override suspend fun fetchUserConfig() = withContext(Dispatchers.IO) {
        deleteAccount()
    }

    override fun clearSession() {
        authManager.authApi.clearTokens()
    }

    override suspend fun setOffline(isOffline: Boolean) {
        withContext(Dispatchers.IO) {
            changeClientIfConnected(isOffline)
        }
    }

    companion object {
        private val TAG = UserRepositoryImpl::class.java.simpleName

        /**
         * Private preference file and key shared by the write and the fallback read in isPremium.
         */
        private const val PREFERENCES_USER_NAME = "USR_PREFERENCES"

        private const val PREFERENCES_PREMIUM_NAME = "PRM_OFFLINE"
    }
}
