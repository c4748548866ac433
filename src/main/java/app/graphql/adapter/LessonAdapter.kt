/*
 * Reads and writes the quiz fragment SolbeNixQuery.OnQuiz, a flat object of ten fields. fromJson
 * matches each incoming name to its index in RESPONSE_FIELDS and decodes it with the matching
 * scalar, enum or nested-object adapter. Once the object ends, it requires the five scalar fields
 * and leaves the rest optional. toJson writes all ten pairs in the same order, handing authors to
 * UserAdapter4 and parent categories to ObjectIdAdapter.
 */
package app.graphql.adapter

import app.community.graphql.SolbeNixQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import adapters.CategoryAdapter
import adapters.StatusAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * A type adapter for [app.community.graphql.SolbeNixQuery.OnQuiz]
 */
object LessonAdapter : Adapter<SolbeNixQuery.OnQuiz> {
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): SolbeNixQuery.OnQuiz {
        var id: String? = null
        var title: String? = null
        var maximalScore: Int? = null
        var successScore: Int? = null
        var questionCount: Int? = null
        var accessType: app.api.AccessType? = null
        var exerciseList: List<String?>? = null
        var status: app.api.Status? = null
        var parentCategories: List<Any?>? = null
        var author: SolbeNixQuery.Author? = null
        while (true) {
            // selectName returns a position in RESPONSE_FIELDS, so each branch number must match
            // the list order; any other result leaves the loop.
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                2 -> maximalScore = IntAdapter.fromJson(reader, customScalarAdapters) as Int?
                3 -> successScore = IntAdapter.fromJson(reader, customScalarAdapters) as Int?
                4 -> questionCount = IntAdapter.fromJson(reader, customScalarAdapters) as Int?
                5 -> accessType = CategoryAdapter.nullable().fromJson(reader, customScalarAdapters)
                // The outer nullable lets the whole list be null, while each element is read with
                // StringAdapter, which has no nullable wrapper.
                6 -> exerciseList = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                7 -> status = StatusAdapter.nullable().fromJson(reader, customScalarAdapters)
                // Read the wrappers from the right: the list may be null, each element may be
                // null, and each element is an object decoded by ObjectIdAdapter.
                8 -> parentCategories = ObjectIdAdapter.obj().nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters)
                9 -> author = UserAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // These five fields are required. A missing or null value throws IllegalStateException
        // here, only after the whole object has been consumed.
        checkNotNull(id)
        checkNotNull(title)
        checkNotNull(maximalScore)
        checkNotNull(successScore)
        checkNotNull(questionCount)
        // The casts on exerciseList and parentCategories are unchecked at runtime because of
        // generic erasure; they change only the static element types.
        return SolbeNixQuery.OnQuiz(
            _id = id,
            title = title,
            maximalScore = maximalScore,
            successScore = successScore,
            questionCount = questionCount,
            accessType = accessType,
            exerciseList = exerciseList as List<String>?,
            status = status,
            parentCategories = parentCategories as List<SolbeNixQuery.ParentCategory>?,
            author = author
        )
    }

    /**
     * Writes name/value pairs only, with no beginObject or endObject, so the caller must open and
     * close the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SolbeNixQuery.OnQuiz) {
        writer.name("_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("maximalScore")
        IntAdapter.toJson(writer, customScalarAdapters, value.maximalScore)
        writer.name("successScore")
        IntAdapter.toJson(writer, customScalarAdapters, value.successScore)
        writer.name("questionCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.questionCount)
        writer.name("accessType")
        CategoryAdapter.nullable().toJson(writer, customScalarAdapters, value.accessType)
        writer.name("exerciseList")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.exerciseList)
        writer.name("status")
        StatusAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
        writer.name("parentCategories")
        ObjectIdAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.parentCategories)
        writer.name("author")
        UserAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.author)
    }

    /**
     * This order fixes the indices fromJson switches on; for example, "status" is index 7, and
     * inserting a name would shift every later branch.
     */
    val RESPONSE_FIELDS = listOf("_id", "title", "maximalScore", "successScore", "questionCount", "accessType", "exerciseList", "status", "parentCategories", "author")
}
