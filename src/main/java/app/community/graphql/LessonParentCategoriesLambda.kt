/*
 * Runs the lesson parent categories query with a client built from the given service and returns
 * the lesson's parent categories, or null when the data has none. LessonParentCategoriesLambda
 * wraps this call as a no-argument suspend function that can be invoked later.
 */
package app.community.graphql

import app.community.graphql.GraphqlRequestException as GraphqlException
import app.util2.extractMessage

suspend fun lessonParentCategories(
    repository: RevisionGraphQLService,
    lessonId: String,
): List<LessonParentCategoriesQuery.ParentCategory>? {
    val response = repository.buildClient()
        .query(LessonParentCategoriesQuery(lessonId))
        .execute()

    // This throws only when errors come with no categories. A response that has errors but also a
    // non-empty list is returned unchanged.
    if (response.hasErrors() && response.data?.lesson?.parentCategories.isNullOrEmpty()) {
        throw GraphqlException(extractMessage(response.errors))
    }

    return response.data?.lesson?.parentCategories
}

/** The lesson's parent categories request, run by executeQuery. */
class LessonParentCategoriesLambda(private val service: RevisionGraphQLService, private val lessonId: String) :
    suspend () -> List<LessonParentCategoriesQuery.ParentCategory>? {
    override suspend fun invoke() = lessonParentCategories(service, lessonId)
}
