/*
 * Defines a GraphQL query for a category by id or path, with its published mobile children and
 * each child's lessons and quizzes and their authors. The Query methods give the client the
 * operation id, text, name and variables. adapter() and rootField() say how the response is parsed
 * and which fields the normalized cache stores. The nested data classes mirror the selection
 * shape, and the type aliases give some of them second names.
 */
package app.community.graphql

import app.api.AccessType
import app.api.QueryRootType
import app.api.Status
import app.feed.queries.CourseSelections
import app.graphql.adapter.CourseCategoryAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class ChapterListQuery(val parentId: String) : Query<ChapterListQuery.Data> {
    /**
     * Fixed id for this operation. It is not computed from document(), so editing the query text
     * leaves it unchanged.
     */
    override fun id(): String = "402d2a07b91f08f5f8af3b0efa4a87f1e4f09e35da4803bd0c402e6c0070e9a5"

    /**
     * The child filter is fixed in the text: only PUBLISHED children for MOBILE are requested, and
     * parentId is the only variable.
     */
    override fun document(): String = "query ChapterListQuery(\$parentId: String!) { category(idOrPath: \$parentId) { _id title childrenDataV2(search: { status: PUBLISHED platform: MOBILE } ) { _id title lessons { _id status title accessType html author { id userName avatar verified } } quizzes { _id status title accessType exerciseList maximalScore successScore author { id userName avatar verified } } } } }"

    override fun name(): String = "ChapterListQuery"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("parentId")
        // The name written here has to match $parentId in document(), or the required variable is
        // missing from the request.
        StringAdapter.toJson(writer, customScalarAdapters, parentId)
    }

    /**
     * Parsing is delegated to CourseCategoryAdapter, wrapped by obj() to read a JSON object.
     */
    override fun adapter(): Adapter<Data> = CourseCategoryAdapter.obj()

    /**
     * The cache's field layout comes from CourseSelections, not from document(), so keep the two
     * describing the same shape.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryRootType.type)
            .selections(selections = CourseSelections.categorySelections)
            .build()

    data class Data(
            val category: Category?
    ) : Query.Data

    /**
     * Both the list and its items are nullable, so callers must handle null entries as well as a
     * null list.
     */
    data class Category(
            val _id: String,
            val title: String?,
            val childrenDataV2: List<ChildrenDataV2?>?
    )

    data class ChildrenDataV2(
            val _id: String,
            val title: String?,
            val lessons: List<Lesson?>?,
            val quizzes: List<Quiz?>?
    )

    data class Lesson(
            val _id: String,
            val status: Status?,
            val title: String,
            val accessType: AccessType?,
            val html: String,
            val author: Author?
    )

    data class Quiz(
            val _id: String,
            val status: Status?,
            val title: String,
            val accessType: AccessType?,
            val exerciseList: List<String?>?,
            val maximalScore: Int,
            val successScore: Int,
            val author: Author1?
    )

    data class Author(
            val id: String,
            val userName: String?,
            val avatar: String?,
            val verified: Boolean
    )

    /**
     * Same fields as Author, but a distinct type: values of one cannot be assigned to the other.
     */
    data class Author1(
            val id: String,
            val userName: String?,
            val avatar: String?,
            val verified: Boolean
    )

    typealias LessonAuthor = Author

    typealias QuizAuthor = Author1

    typealias ActivityDraft = Quiz
}
