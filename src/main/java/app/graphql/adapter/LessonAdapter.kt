package app.graphql.adapter

import app.community.graphql.SolbeNixQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter
import adapters.CategoryAdapter
import adapters.StatusAdapter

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
        // Loops until selectName gives no index from 0 to 9. A repeated key keeps its last value.
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
                1 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
                2 -> maximalScore = Adapters.IntAdapter.fromJson(reader, customScalarAdapters) as Int?
                3 -> successScore = Adapters.IntAdapter.fromJson(reader, customScalarAdapters) as Int?
                4 -> questionCount = Adapters.IntAdapter.fromJson(reader, customScalarAdapters) as Int?
                5 -> accessType = Adapters.nullable(CategoryAdapter).fromJson(reader, customScalarAdapters)
                // The list may be null, and each element goes through NonNullStringAdapter.
                // parentCategories differs: its entries may be null.
                6 -> exerciseList = Adapters.nullable(Adapters.list(Adapters.NonNullStringAdapter)).fromJson(reader, customScalarAdapters)
                7 -> status = Adapters.nullable(StatusAdapter).fromJson(reader, customScalarAdapters)
                // Typed List<Any?>, with each entry read by ObjectIdAdapter. A null entry stays
                // null in the list.
                8 -> parentCategories = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ObjectIdAdapter))))
                    .fromJson(reader, customScalarAdapters)
                9 -> author = Adapters.nullable(Adapters.obj(UserAdapter4)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The required fields are _id, title, maximalScore, successScore and questionCount. Any
        // absent or null one throws IllegalStateException, while the other five stay null when
        // missing.
        checkNotNull(id)
        checkNotNull(title)
        checkNotNull(maximalScore)
        checkNotNull(successScore)
        checkNotNull(questionCount)
        return SolbeNixQuery.OnQuiz(
            id = id,
            title = title,
            maximalScore = maximalScore,
            successScore = successScore,
            questionCount = questionCount,
            accessType = accessType,
            exerciseList = exerciseList,
            status = status,
            parentCategories = parentCategories,
            author = author
        )
    }

    /**
     * Writes fields in RESPONSE_FIELDS order, each with the adapter used to read it, so the output
     * reads back through fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SolbeNixQuery.OnQuiz) {
        writer.name("_id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("maximalScore")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.maximalScore)
        writer.name("successScore")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.successScore)
        writer.name("questionCount")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.questionCount)
        writer.name("accessType")
        Adapters.nullable(CategoryAdapter).toJson(writer, customScalarAdapters, value.accessType)
        writer.name("exerciseList")
        Adapters.nullable(Adapters.list(Adapters.NonNullStringAdapter)).toJson(writer, customScalarAdapters, value.exerciseList)
        writer.name("status")
        Adapters.nullable(StatusAdapter).toJson(writer, customScalarAdapters, value.status)
        writer.name("parentCategories")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ObjectIdAdapter)))).toJson(writer, customScalarAdapters, value.parentCategories)
        writer.name("author")
        Adapters.nullable(Adapters.obj(UserAdapter4)).toJson(writer, customScalarAdapters, value.author)
    }

    /**
     * These ten names match branches 0 to 9 in fromJson, and the key _id fills id. A new field
     * needs an entry here, a branch, and a matching write in toJson.
     */
    val RESPONSE_FIELDS = listOf("_id", "title", "maximalScore", "successScore", "questionCount", "accessType", "exerciseList", "status", "parentCategories", "author")
}
