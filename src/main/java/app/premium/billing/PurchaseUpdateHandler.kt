package app.premium.billing

import android.content.Context
import app.auth.AuthManager

/**
 * A purchase made outside this app's flow: the sign-in token is refreshed so its roles follow
 * what the server now knows of the user.
 */
internal suspend fun purchaseUpdateHandler(authManager: AuthManager, context: Context) {
    authManager.refreshToken()
}
