/*
 * Adds a Bearer Authorization header to each OkHttp request when a token was given, and turns any
 * 401 reply into UnauthorizedException. The request proceeds inside synchronized(this), so calls
 * through one instance run one at a time.
 */
package app.auth.user

import app.api.UnauthorizedException
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(private val accessToken: String?) : Interceptor {
    
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = synchronized(this) {
            if (accessToken != null) {
                val request = chain.request()
                    .newBuilder()
                    .addHeader("Authorization", "Bearer " + accessToken)
                    .build()
                chain.proceed(request)
            } else {
                chain.proceed(chain.request())
            }
        }
        // The response is closed before throwing because the caller never receives it and so
        // cannot close it.
        if (response.code == 401) {
            response.close()
            throw UnauthorizedException()
        }
        return response
    }
    
}
