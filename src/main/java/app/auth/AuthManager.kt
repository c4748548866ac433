/*
 * AuthManager handles Keycloak sign-in, registration, token refresh and password reset for the
 * app. It reads the Keycloak JSON config from assets once, on first use, and that config builds
 * both the TokenManager (tokens and login) and the RegistrationClient (account creation and
 * password reset). The suspend methods run their network and storage work on Dispatchers.IO. HTTP
 * failures from register and signIn become a MessageException carrying a user-facing message, and
 * register calls signIn after creating the account.
 */
package app.auth

import android.content.Context
import app.error.MessageException
import com.garrino.education.community.R
import com.garrino.api.auth.internal.model.KeycloakConfig
import com.garrino.api.auth.internal.model.ResetPasswordParam
import com.garrino.api.auth.model.KeycloakToken
import com.google.gson.Gson
import java.io.IOException
import keycloak.RegistrationClient
import keycloak.TokenManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.buffer
import okio.source
import org.json.JSONObject
import retrofit2.HttpException

class AuthManager(private val testMode:Boolean, private val context: Context) {

    /**
     * Reads the config on first access only. A missing or unreadable asset fails fast with a
     * RuntimeException that names the expected file.
     */
    private val keycloakConfig by lazy {
        val keycloakJson = try {
            context.assets.open(KEYCLOAK_ASSET).source().buffer().readUtf8()
        } catch (e: IOException) {
            throw RuntimeException("Provide a keycloak configuration json file in assets named $KEYCLOAK_ASSET")
        }
        try {
            Gson().fromJson(keycloakJson, KeycloakConfig::class.java)
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Built lazily from the shared config, so the config JSON is read no earlier than the first
     * token call.
     */
    val authApi by lazy {
        TokenManager(context ,keycloakConfig, testMode)
    }

    suspend fun getToken(forceRefresh: Boolean = true): KeycloakToken? = withContext(Dispatchers.IO) {
        authApi.getStoredToken(forceRefresh)
    }

    /** The stored token, refreshed when it has expired. */
    suspend fun getTokenWithRefresh(): KeycloakToken? = getToken(forceRefresh = true)

    private val accountRepository by lazy(Lazy@{
        RegistrationClient(context, keycloakConfig, testMode)
    })


    suspend fun changeClient(clientId: String) : KeycloakToken? {
        return withContext(Dispatchers.IO) {
            authApi.getToken(clientId)
        }
    }

    suspend fun refreshToken() : KeycloakToken? {
        return withContext(Dispatchers.IO) {
            authApi.refreshAccessToken()
        }
    }

    suspend fun register(client:String? = null, email:String, password:String): KeycloakToken = withContext(Dispatchers.IO) {
        // An explicit client wins, and otherwise the config's resource is used. If both are null,
        // this throws before any network call.
        val clientId = client ?: keycloakConfig.resource ?: throw IllegalStateException("No client specified")
        try {
            // The email is trimmed here, and signIn trims the username too, so both calls use the
            // same value.
            accountRepository.register(email.trim(), password)
            signIn(clientId, email, password)
        } catch (e: HttpException) {
            throw when {
                // A 409 conflict becomes the account-exists message, and other HTTP errors are
                // rethrown unchanged. A MessageException thrown by signIn is not an HttpException,
                // so it passes through untouched.
                e.code() == 409 -> MessageException(context.getString(R.string.digi_auth_error_account_exists))
                else -> e
            }
        }
    }

    suspend fun resetPassword(email:String) {
        withContext(Dispatchers.IO) {
            val resetPasswordParam = ResetPasswordParam(email = email)
            // Uses the registration client's own config and its garrinoClient, not the resource
            // used for login.
            accountRepository.userApi.resetPassword(resetPasswordParam,accountRepository.keycloakConfig.garrinoClient)
        }
    }

    /**
     * Runs synchronously on the caller's thread with no dispatcher switch.
     */
    fun isRefreshTokenValid():Boolean {
        return authApi.isRefreshTokenValid()
    }

    /** Signed in: the refresh token is still valid. */
    fun isLoggedIn(): Boolean = isRefreshTokenValid()
    suspend fun signIn(client:String? = null,username: String, password: String): KeycloakToken = withContext(Dispatchers.IO) {
        val clientToLog = client ?: keycloakConfig.resource ?: throw IllegalStateException("No client specified")
        try {
            authApi.login(username.trim(),password,clientToLog)
        } catch (e:HttpException) {
            val msg = when {
                // A 401 means bad credentials. For other codes, a JSON body such as
                // {"error_description":"Account disabled"} yields "Account disabled".
                e.code() == 401 -> context.getString(R.string.invalid_login_message)
                else -> try {
                    // Prefer the server's error_description from a JSON error body
                    e.response()?.errorBody()?.charStream()?.readText()?.let { body ->
                        val json = JSONObject(body)
                        if (json.has("error_description")) json.getString("error_description") else e.message()
                    } ?: e.message()
                } catch (ex:Exception) {
                    // If reading or parsing the body fails, the exception's message is used
                    // instead. If that is null, the generic error string is used.
                    e.message
                }
            } ?: context.getString(R.string.digi_auth_generic_error)
            throw MessageException(msg)
        }
    }

    companion object {
        /**
         * The asset file name that keycloakConfig reads and that its error message names.
         */
        const val KEYCLOAK_ASSET = "keycloak.json"

    }

}
