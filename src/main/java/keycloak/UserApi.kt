package keycloak

import com.garrino.api.auth.internal.model.RegisterParam
import com.garrino.api.auth.internal.model.ResetPasswordParam
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Both calls send the client id in the x-garrino-client header, not the body.
 */
interface UserApi {
    @POST("users/reset-password")
    suspend fun resetPassword(@Body param: ResetPasswordParam, @Header("x-garrino-client") clientId: String)

    @POST("users")
    suspend fun register(@Body param: RegisterParam, @Header("x-garrino-client") clientId: String)
}
