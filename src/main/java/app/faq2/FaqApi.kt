/*
 * Retrofit call that loads every FAQ category in one JSON request.
 */
package app.faq2

import com.garrino.education.community.data.faq.FaqCategoryEntity
import retrofit2.http.GET

internal interface FaqApi {

    @GET("faq_education.json")
    suspend fun getFaqCategories(): List<FaqCategoryEntity>

}
