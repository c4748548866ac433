package app.faq2

import Ee.z_2
import app.faq.FaqData
import app.faq.FaqQuestion
import app.faq.FaqRepository
import cf.E_2
import df.a_2

internal class FaqDataSource : FaqRepository {

    /**
     * The client is built on first use, not when this source is constructed.
     */
    private val apiService by lazy(FaqApiProvider.instance)

    override suspend fun getFaqData(): FaqData {
        val questions = mutableListOf<FaqQuestion>()
        val categories = mutableListOf<String>()

        // Categories keep response order; a repeated title is listed twice and all its questions
        // carry that title.
        apiService.getFaqCategories().forEach { faqCategory ->
            categories.add(faqCategory.title)
            val categoryQuestions = faqCategory.questionList.map { faqQuestionResponse ->
                FaqQuestion(
                    question = faqQuestionResponse.label,
                    answer = faqQuestionResponse.answer,
                    category = faqCategory.title
                )
            }

            questions.addAll(categoryQuestions)
        }

        // A failing request throws out of this method, so no partial data is returned.
        return FaqData(questions = questions, categories = categories)
    }

    private class FaqApiProvider : () -> FaqApi {

        companion object {
            val instance = FaqApiProvider()
        }

        override fun invoke(): FaqApi {
            val okHttpClient = z_2(z_2.a_2())

            val builder = E_2.b_2()
            builder.b("https://mobile-assets.example/FAQ/")
            builder.a(a_2.c())
            builder.b = okHttpClient
            return builder.c().b(FaqApi::class.java)
        }
    }
}
