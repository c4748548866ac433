/*
 * Declares a GraphQL query that fetches one category by its id or path, together with its lessons,
 * quizzes and their authors. The caller supplies parentId, and serializeVariables writes it as the
 * query's only variable. The adapter from adapter() reads the response into the nested Data,
 * Category, Lesson and Quiz classes. Those classes must keep the same fields as the text in
 * document() and the selections behind rootField().
 */
package app.community.graphql

import app.feed.queries.compiledField
import com.apollographql.apollo3.api.obj
import app.api.AccessType
import app.api.QueryRootType
import app.api.Status
import app.feed.queries.LessonSelections
import app.graphql.adapter.CategoryAdapter3 as ChapterContentDataAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * As a data class, two queries with equal parentId compare equal.
 */
data class ChapterContentQuery(
    val parentId: String,
    ) : Query<ChapterContentQuery.Data> {
    // Root field of the response: "data" of the query root type
    override fun rootField(): CompiledField {
        // The selection set comes from LessonSelections.categorySelections.
        val _f = compiledField("data", QueryRootType.ROOT, null, emptyList(), emptyList(), LessonSelections.categorySelections)
        return _f
    }

    // Writes the query variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This name must match $parentId in document(), which is declared String!, so a non-null
        // value is always written.
        writer.name("parentId")
        com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, parentId)
    }

    // Adapter reading the response data
    override fun adapter(): ObjectAdapter<Data> {
        // The object adapter is built with buffering turned off.
        return ChapterContentDataAdapter.obj(false)
    }

    /**
     * The model allows category to be null, so callers must handle a response with no category.
     */
    data class Data(
        val category: Category?,
        ) : Query.Data

    /**
     * Both lists are nullable, so an absent list differs from an empty one.
     */
    data class Category(
        val _id: String,
        val lessons: List<Lesson>?,
        val quizzes: List<Quiz>?,
        )

    data class Lesson(
        val _id: String,
        val status: Status?,
        val title: String,
        val accessType: AccessType?,
        val html: String,
        val author: LessonAuthor?,
        )

    data class Author(
        val id: String,
        val userName: String?,
        val avatar: String?,
        val verified: Boolean,
        )

    /**
     * maximalScore and successScore are non-null, while exerciseList and its entries may each be
     * null.
     */
    data class Quiz(
        val _id: String,
        val status: Status?,
        val title: String,
        val accessType: AccessType?,
        val exerciseList: List<String?>?,
        val maximalScore: Int,
        val successScore: Int,
        val author: Author1?,
        )

    data class Author1(
        val id: String,
        val userName: String?,
        val avatar: String?,
        val verified: Boolean,
        )

    // Operation id
    override fun id(): String {
        return "a8f636b3dca1176debba7d6cd762c4a8c1743f7a210f889529de72fbb3d8c9fc"
    }

    // Query document
    override fun document(): String = "query ChapterContentQuery(\$parentId: String!) { category(idOrPath: \$parentId) { _id lessons { _id status title accessType html author { id userName avatar verified } } quizzes { _id status title accessType exerciseList maximalScore successScore author { id userName avatar verified } } } }"

    // Operation name
    override fun name(): String = "ChapterContentQuery"

    /** The lesson's author: the same fields as the quiz's, read by the same adapter (UserAdapter6). */
    typealias LessonAuthor = Author1

    /**
     * Lesson and quiz authors share the single Author1 type.
     */
    typealias QuizAuthor = Author1
}
