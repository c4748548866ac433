/*
 * Retrofit interface that posts a contact form as the request body to offreProSheets.
 */
package app.brinotec

import com.garrino.education.community.data.brinotec.BrinoTecContactFormInput
import retrofit2.http.Body
import retrofit2.http.POST

interface BrinoTecContactApi {

    @POST("offreProSheets")
    suspend fun sendContactForm(@Body input: BrinoTecContactFormInput)
}
