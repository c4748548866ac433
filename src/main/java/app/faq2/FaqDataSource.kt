/*
 * Loads the FAQ over Retrofit and flattens it into two lists: each category's title goes into one,
 * and each of its questions, tagged with that title, goes into the other. The Retrofit service is
 * built lazily on the first getFaqData call, with a default OkHttp client and a Gson converter.
 */
package app.faq2

import app.faq.FaqData
import app.faq.FaqQuestion
import app.faq.FaqRepository

internal class FaqDataSource : FaqRepository {

    private val apiService by lazy(FaqApiProvider.instance)

    override suspend fun getFaqData(): FaqData {
        val questions = mutableListOf<FaqQuestion>()
        val categories = mutableListOf<String>()

        // Categories keep the response order, and questions follow their category's order; a
        // network or parse failure propagates out of this suspend call.
        apiService.getFaqCategories().forEach { faqCategory ->
            categories.add(faqCategory.title)
            val categoryQuestions = faqCategory.questionList.map { faqQuestionResponse ->
                FaqQuestion(
                    label = faqQuestionResponse.label,
                    answer = faqQuestionResponse.answer,
                    category = faqCategory.title
                )
            }

            questions.addAll(categoryQuestions)
        }

        return FaqData(ArrayList(questions), ArrayList(categories))
    }

    private class FaqApiProvider : () -> FaqApi {

        companion object {
            val instance = FaqApiProvider()
        }

        override fun invoke(): FaqApi {
            val okHttpClient = okhttp3.OkHttpClient.Builder().build()

            val builder = retrofit2.Retrofit.Builder()
            builder.baseUrl(com.garrino.education.community.BackendAddress.of("https://mobile-assets.example/FAQ/"))
            builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            builder.client(okHttpClient)
            return builder.build().create(FaqApi::class.java)
        }
    }
}
