/*
 * Retrofit interface that GETs offre-pro-services.json and decodes it as strings.
 */
package app.brinotec

import retrofit2.http.GET

interface BrinoTecServicesApi {

    @GET("offre-pro-services.json")
    suspend fun fetchServices(): List<String>
}
