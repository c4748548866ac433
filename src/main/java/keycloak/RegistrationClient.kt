/*
 * Registers a new user account: register takes the language of the device's first preferred
 * locale, wraps it with the credentials in a RegisterParam and posts it through a lazily built
 * Retrofit UserApi, sending keycloakConfig.garrinoClient as the client header.
 */
package keycloak

import com.garrino.education.community.BackendAddress
import retrofit2.converter.gson.GsonConverterFactory

import android.content.Context
import com.garrino.api.auth.internal.model.KeycloakConfig
import com.garrino.api.auth.internal.model.RegisterParam
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

class RegistrationClient(
    private val context: Context,
    val keycloakConfig: KeycloakConfig,
    enableLogging: Boolean,
) {
    /**
     * Built once on first use; with enableLogging set, whole request and response bodies are
     * logged.
     */
    val userApi by lazy {
        val okHttpClientBuilder = OkHttpClient.Builder()

        if (enableLogging) {
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
            okHttpClientBuilder.addInterceptor(loggingInterceptor)
        }

        Retrofit.Builder()
            .baseUrl(BackendAddress.of(keycloakConfig.accountBaseUrl))
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClientBuilder.build())
            .build()
            .create(UserApi::class.java)
    }

    suspend fun register(username: String, password: String) {
        // locales[0] is the first preferred locale; for example, en-US gives "en".
        val lang = context.resources.configuration.locales[0].language.lowercase()
        userApi.register(RegisterParam(username, password, lang), keycloakConfig.garrinoClient)
    }
}
