/*
 * Retrofit interface with one suspending GET that fetches the forced-update JSON as
 * UpdateAppWrapperData.
 */
package app.updatecheck

import com.garrino.education.community.data.updateapp.UpdateAppWrapperData
import retrofit2.http.GET

interface UpdateAppApi {
    @GET("mise_a_jour_forcee.json")
    suspend fun fetchForcedUpdate() : UpdateAppWrapperData
}
