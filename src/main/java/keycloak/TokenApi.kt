/*
 * Declares three form-encoded POSTs to the same relative "token" path, each returning a
 * TokenResponse: renewing with a refresh token, exchanging one token for a token of another
 * client, and logging in with username and password. The grant type the caller passes decides
 * which flow the server runs.
 */
package keycloak

import com.garrino.api.auth.internal.model.TokenResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TokenApi {
    @FormUrlEncoded
    @POST("token")
    suspend fun refreshToken(
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String,
    ): TokenResponse

    /**
     * subject_token carries the token being exchanged; TokenManager passes its current access
     * token here and asks for a refresh token back.
     */
    @FormUrlEncoded
    @POST("token")
    suspend fun exchangeToken(
        @Field("subject_token") refreshToken: String,
        @Field("client_id") clientId: String,
        @Field("subject_token_type") subjectTokenType: String,
        @Field("grant_type") grantType: String,
        @Field("requested_token_type") requestedToken: String,
    ): TokenResponse

    @FormUrlEncoded
    @POST("token")
    suspend fun passwordLogin(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String,
    ): TokenResponse
}
