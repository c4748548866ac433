package app.community.graphql

import app.util2.extractMessage

class QuizParentCategories (private val service: RevisionGraphQLService, private val parentId: String) {

    @Throws(T4.a_2::class)
    suspend operator fun invoke(): List<QuizParentCategoriesQuery.ParentCategory?>? {

        val response =
            RevisionGraphQLService.apolloClient(this.service).query(QuizParentCategoriesQuery(id = parentId)).execute()

        val data = response.data
        // An empty list with errors also throws. An empty list without errors is returned
        // normally.
        if(response.hasErrors() && data?.quiz?.parentCategories.isNullOrEmpty()) {
            throw T4.a_2(response.errors.extractMessage())
        }
        return data?.quiz?.parentCategories
    }
}
