/*
 * Retrofit GET of obneza-products-v2.json, relative to the base URL, converted into
 * ObneZaInfoEntity.
 */
package obneza

import com.garrino.education.community.data.obneza.model.ObneZaInfoEntity
import retrofit2.http.GET

interface ObneZaApi {
    @GET("obneza-products-v2.json")
    suspend fun requestPassInfo(): ObneZaInfoEntity
}
