package app.graphql.adapter

import adapters.CategoryAdapter
import adapters.StatusAdapter
import app.api.AccessType
import app.api.Status
import app.community.graphql.ChapterContentQuery.Quiz
import app.community.graphql.ChapterContentQuery.QuizAuthor
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

/** @noinspection ALL */
object ExerciseAdapter2 : Adapter<Quiz> {
    /**
     * OBJECT -> RESPONSE
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Quiz) {
        // The response key is "_id" while the property is id; fromJson reads the same key at
        // position 0 in responseNames.
        writer.name("_id")
        Adapters.string.toJson(writer, customScalarAdapters, value.id)
        writer.name("status")
        Adapters.nullable(StatusAdapter).toJson(writer, customScalarAdapters, value.status)
        writer.name("title")
        Adapters.string.toJson(writer, customScalarAdapters, value.title)
        writer.name("accessType")
        Adapters.nullable(CategoryAdapter).toJson(writer, customScalarAdapters, value.accessType)
        writer.name("exerciseList")
        // Both the list and each entry may be null, so ["a", null] survives in both directions.
        Adapters.nullable(Adapters.list(Adapters.nullableString)).toJson(writer, customScalarAdapters, value.exerciseList)
        writer.name("maximalScore")
        Adapters.int.toJson(writer, customScalarAdapters, value.maximalScore)
        writer.name("successScore")
        Adapters.int.toJson(writer, customScalarAdapters, value.successScore)
        writer.name("author")
        Adapters.nullable(Adapters.typed(NodeAdapter, false)).toJson(writer, customScalarAdapters, value.author)
    }

    /**
     * RESPONSE -> OBJECT
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): Quiz {
        var id: String? = null
        var status: Status? = null
        var title: String? = null
        var accessType: AccessType? = null
        var exerciseList: List<String?>? = null
        var maximalScore: Int? = null
        var successScore: Int? = null
        var author: QuizAuthor? = null
        while (true) {
            // Indices are positions in responseNames; the branches must follow its order, ending
            // with author at 7.
            when (reader.selectName(responseNames)) {
                0 -> id = Adapters.string.fromJson(reader, customScalarAdapters)
                1 -> status = Adapters.nullable(StatusAdapter).fromJson(reader, customScalarAdapters)
                2 -> title = Adapters.string.fromJson(reader, customScalarAdapters)
                3 -> accessType = Adapters.nullable(CategoryAdapter).fromJson(reader, customScalarAdapters)
                4 -> exerciseList = Adapters.nullable(Adapters.list(Adapters.nullableString)).fromJson(reader, customScalarAdapters)
                5 -> maximalScore = Adapters.int.fromJson(reader, customScalarAdapters)
                6 -> successScore = Adapters.int.fromJson(reader, customScalarAdapters)
                7 -> author = Adapters.nullable(Adapters.typed(NodeAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id, title, maximalScore and successScore are required and throw a NullPointerException
        // when absent; status, accessType, exerciseList and author fall back to null.
        return Quiz(
            id = id!!,
            status = status,
            title = title!!,
            accessType = accessType,
            exerciseList = exerciseList,
            maximalScore = maximalScore!!,
            successScore = successScore!!,
            author = author
        )
    }

    /**
     * Same order as the fields written by toJson; keep the two in step when adding a field.
     */
    val responseNames = listOf("_id", "status", "title", "accessType", "exerciseList", "maximalScore", "successScore", "author")
}
