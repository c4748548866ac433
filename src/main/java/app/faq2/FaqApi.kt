package app.faq2

import com.garrino.education.community.data.faq.FaqCategoryEntity
import retrofit2.http.GET as f_2

internal interface FaqApi {

    @f_2("faq_education.json")
    suspend fun getFaqCategories(): List<FaqCategoryEntity>

}
