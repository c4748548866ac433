/*
 * Keeps an OAuth session in private SharedPreferences. login, refreshAccessToken and getToken each
 * call the token endpoint and pass the response to verifyAndStore, which checks the access token
 * against the realm's RSA public key and only then saves both tokens, the client id and both
 * expiry times. getToken first gets a current access token, from storage or by refresh, then
 * exchanges it for a token for the requested client. A rejected grant (401, or 400 with
 * invalid_grant or invalid_scope) wipes the session; other HTTP errors propagate, and network
 * failures give null.
 */
package keycloak

import com.garrino.education.community.BackendAddress
import retrofit2.converter.gson.GsonConverterFactory

import android.content.Context
import android.util.Base64
import com.garrino.api.auth.internal.model.KeycloakConfig
import com.garrino.api.auth.internal.model.TokenResponse
import com.garrino.api.auth.model.KeycloakToken
import app.error.MessageException
import okhttp3.OkHttpClient
import okhttp3.internal.readBomAsCharset
import okhttp3.logging.HttpLoggingInterceptor
import okio.BufferedSource
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

class TokenManager(private val context: Context, private val keycloakConfig: KeycloakConfig, enableLogging: Boolean) {
    suspend fun getToken(clientResource: String): KeycloakToken? {
        val accessToken: String?
        val accessExpirationTime = prefs(PREF_TOKEN).getLong(EXPIRATION_DATE, 0L)
        // Expiries are epoch milliseconds; a missing key reads as 0, so a session that was never
        // stored always takes the refresh path.
        if (accessExpirationTime > System.currentTimeMillis()) {
            // If the string is absent despite a future expiry, this falls back to refreshing.
            accessToken = prefs(PREF_TOKEN).getString(ACCESS_TOKEN, null) ?: refreshAccessToken()?.accessToken
        } else {
            accessToken = refreshAccessToken()?.accessToken
        }

        if (accessToken == null) {
            // Clears only when the refresh token is gone or expired, so a refresh that failed on
            // the network leaves a still-valid session for the next attempt.
            if (!isRefreshTokenValid()) clearTokens()
            return null
        }

        val tokenResponse = try {
            // On success verifyAndStore replaces the session with the exchanged tokens and stores
            // clientResource as CLIENT, so later refreshes use that client.
            tokenApi.exchangeToken(
                accessToken,
                clientResource,
                SUBJECT_TOKEN_TYPE,
                GRANT_TYPE,
                REQUESTED_TOKEN,
            )
        } catch (error: HttpException) {
            when (error.code()) {
                401 -> clearTokens()
                400 -> when (error.errorCode()) {
                    "invalid_grant", "invalid_scope" -> clearTokens()
                    else -> throw error
                }
                else -> throw error
            }
            null
        } catch (e: IOException) {
            null
        }

        return tokenResponse?.let { verifyAndStore(it, clientResource) }
    }

    fun clearTokens() {
        // Each key gets its own asynchronous edit; putString with null removes the key.
        prefs(PREF_TOKEN).edit().putString(ACCESS_TOKEN, null).apply()
        prefs(PREF_TOKEN).edit().putString(REFRESH_TOKEN, null).apply()
        prefs(PREF_TOKEN).edit().putString(CLIENT, null).apply()
        setRefreshTokenExpiration(null)
        setAccessTokenExpiration(null)
    }

    suspend fun refreshAccessToken(): KeycloakToken? {
        val refreshExpirationTime = prefs(PREF_TOKEN).getLong(REFRESH_EXPIRATION_DATE, 0L)
        val refreshToken =
            if (refreshExpirationTime > System.currentTimeMillis()) prefs(PREF_TOKEN).getString(REFRESH_TOKEN, null)
            else null

        if (refreshToken == null) return null

        // Prefers the client the session was last stored for, then the configured resource; with
        // neither, this throws instead of returning null.
        val clientResource = prefs(PREF_TOKEN).getString(CLIENT, null)
            ?: keycloakConfig.resource
            ?: throw IllegalStateException("No client defined")
        val response = try {
            tokenApi.refreshToken(
                refreshToken,
                clientResource,
                REFRESH_GRANT_TYPE,
            )
        } catch (error: HttpException) {
            // Same rejection rules as getToken: the session is dropped and null returned; any
            // other HTTP code is rethrown.
            when (error.code()) {
                401 -> clearTokens()
                400 -> when (error.errorCode()) {
                    "invalid_grant", "invalid_scope" -> clearTokens()
                    else -> throw error
                }
                else -> throw error
            }
            null
        } catch (e: IOException) {
            null
        }

        return response?.let { verifyAndStore(it, clientResource) }
    }

    /**
     * The stored access token while its expiry is in the future; otherwise, when [forceRefresh] is
     * set, a refreshed one, else null.
     */
    suspend fun getStoredToken(forceRefresh: Boolean): KeycloakToken? {
        val accessToken = prefs(PREF_TOKEN).getString(ACCESS_TOKEN, null)
        // Wrapped without signature or client checks, because only verifyAndStore writes a
        // non-null access token.
        if (accessToken != null && prefs(PREF_TOKEN).getLong(EXPIRATION_DATE, 0L) > System.currentTimeMillis()) {
            return KeycloakToken(accessToken)
        }
        return if (forceRefresh) refreshAccessToken() else null
    }

    /** True while a refresh token is stored and its expiry is in the future. */
    fun isRefreshTokenValid(): Boolean =
        prefs(PREF_TOKEN).getString(REFRESH_TOKEN, null) != null &&
            prefs(PREF_TOKEN).getLong(REFRESH_EXPIRATION_DATE, 0L) > System.currentTimeMillis()

    private fun setAccessTokenExpiration(expirationTime: Long?) {
        if (expirationTime != null) {
            prefs(PREF_TOKEN).edit().putLong(EXPIRATION_DATE, expirationTime).apply()
        } else {
            prefs(PREF_TOKEN).edit().remove(EXPIRATION_DATE).apply()
        }
    }

    private fun setRefreshTokenExpiration(expirationTime: Long?) {
        if (expirationTime != null) {
            prefs(PREF_TOKEN).edit().putLong(REFRESH_EXPIRATION_DATE, expirationTime).apply()
        } else {
            prefs(PREF_TOKEN).edit().remove(REFRESH_EXPIRATION_DATE).apply()
        }
    }

    @Throws(MessageException::class)
    suspend fun login(username: String, password: String, clientId: String): KeycloakToken {
        // Unlike refresh and exchange, HTTP and network errors are not caught here and reach the
        // caller.
        val tokenResponse = tokenApi.passwordLogin(
            username,
            password,
            clientId,
            PASSWORD_GRANT_TYPE
        )
        val token = verifyAndStore(tokenResponse, clientId)
        // A token failing validation stores nothing and surfaces as MessageException with code 0.
        return token ?: throw MessageException("Invalid token", 0)
    }

    private fun verifyAndStore(response: TokenResponse, clientId: String): KeycloakToken? {
        val token = KeycloakToken(response.accessToken)

        val valid = try {
            // isValidFor runs first, so the key is decoded only for tokens meant for this config
            // and client; any exception, including a malformed key, counts as invalid.
            if (token.isValidFor(keycloakConfig, clientId)) {
                token.verify(getPublicKey(keycloakConfig.realmPublicKey)) // might throw
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }

        if (valid) {
            prefs(PREF_TOKEN).edit().putString(ACCESS_TOKEN, response.accessToken).apply()
            prefs(PREF_TOKEN).edit().putString(REFRESH_TOKEN, response.refreshToken).apply()
            prefs(PREF_TOKEN).edit().putString(CLIENT, clientId).apply()
            // Expiries count from the token's issued-at seconds plus the server-given duration, in
            // milliseconds: issued at 1,000 s with 300 s of access time gives 1,300,000 ms.
            setRefreshTokenExpiration(
                token.payload.issuedAtTimeSeconds * 1000L + response.refreshTokenDurationSeconds * 1000L
            )
            setAccessTokenExpiration(
                token.payload.issuedAtTimeSeconds * 1000L + response.accessTokenDurationSeconds * 1000L
            )
            return token
        }

        return null
    }

    /**
     * Built once on first use against the realm's openid-connect path; with enableLogging, whole
     * bodies are logged.
     */
    private val tokenApi by lazy {
        val okHttpClientBuilder = OkHttpClient.Builder()

        if (enableLogging) {
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
            okHttpClientBuilder.addInterceptor(loggingInterceptor)
        }

        Retrofit.Builder()
            .baseUrl(BackendAddress.of("${keycloakConfig.authServerUrl}/realms/${keycloakConfig.realm}/protocol/openid-connect/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClientBuilder.build())
            .build()
            .create(TokenApi::class.java)
    }
    /**
     * Android hands back the same instance for a given name, so every call here shares one
     * preferences file.
     */
    private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Throws(IOException::class, InvalidKeySpecException::class)
    private fun getPublicKey(key: String): PublicKey {
        return try {
            // Expects base64 of an X.509-encoded RSA key; a bad spec becomes
            // IllegalArgumentException, which verifyAndStore treats as an invalid token.
            val publicBytes: ByteArray = Base64.decode(key, Base64.DEFAULT)
            val keySpec = X509EncodedKeySpec(publicBytes)
            val keyFactory = KeyFactory.getInstance("RSA")
            return keyFactory.generatePublic(keySpec)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            throw IllegalArgumentException(e)
        }
    }

    companion object {
        private const val PREF_TOKEN = "TKN_SHARED_PREF"
        private const val EXPIRATION_DATE = "ACC_TKN_EXPIRATION_DATE"
        private const val REFRESH_EXPIRATION_DATE = "REF_TKN_EXPIRATION_DATE"
        private const val ACCESS_TOKEN = "ACC_TKN"
        private const val REFRESH_TOKEN = "REF_TKN"
        private const val CLIENT = "CLIENT"

        private const val SUBJECT_TOKEN_TYPE = "urn:ietf:params:oauth:token-type:access_token"
        private const val GRANT_TYPE = "urn:ietf:params:oauth:grant-type:token-exchange"
        private const val REQUESTED_TOKEN = "urn:ietf:params:oauth:token-type:refresh_token"
        private const val REFRESH_GRANT_TYPE = "refresh_token"
        private const val PASSWORD_GRANT_TYPE = "password"

        private fun readResponseBody(response: Response<*>): String? {
            var bodySource: BufferedSource? = null
            if (response.errorBody() != null) {
                // Peeked so the error body itself is not consumed
                bodySource = response.errorBody()!!.source().peek()
            }
            val charset = response.errorBody()?.contentType()?.charset(StandardCharsets.UTF_8)
                ?: StandardCharsets.UTF_8
            // readBomAsCharset skips a byte-order mark and uses the charset it names, otherwise
            // the content-type charset or UTF-8; null when there is no error body.
            return bodySource?.readString(bodySource.readBomAsCharset(charset))
        }

        /**
         * Yields the JSON "error" field, so {"error":"invalid_grant"} gives invalid_grant; a
         * missing field, non-JSON body or read failure gives null, which callers rethrow like any
         * unknown code.
         */
        private fun HttpException.errorCode(): String? = try {
            response()?.let { readResponseBody(it) }?.let { JSONObject(it) }
                ?.let { if (it.has("error")) it.getString("error") else null }
        } catch (_: Exception) {
            null
        }
    }
}
