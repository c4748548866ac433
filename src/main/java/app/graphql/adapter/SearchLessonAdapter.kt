/*
 * Reads and writes one lesson hit of SearchQuery and its parent category paths with Apollo's JSON
 * reader and writer. SearchLessonAdapter reads fields by name, in any order, into locals and then
 * builds the hit. It hands parentCategories to LessonPathAdapter through the obj, nullable and
 * list wrappers, which open each element's object and accept nulls. toJson writes the same five
 * names in RESPONSE_NAMES order and leaves the enclosing braces to the caller.
 */
package app.graphql.adapter

import adapters.CategoryAdapter
import app.community.graphql.SearchQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * One lesson hit of SearchQuery: `_id title accessType searchScore parentCategories { path }`. _id and title are
 * required; accessType, searchScore and parentCategories may be null.
 */
object SearchLessonAdapter : Adapter<SearchQuery.LessonHit> {
    /**
     * The when branches below match by position in this list, so adding or reordering a name means
     * renumbering them.
     */
    val RESPONSE_NAMES = listOf("_id", "title", "accessType", "searchScore", "parentCategories")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.LessonHit {
        var id: String? = null
        var title: String? = null
        var accessType: app.api.AccessType? = null
        var searchScore: Double? = null
        var parentCategories: List<SearchQuery.LessonParentCategory?>? = null
        // selectName gives the index of the next listed field, and any other result ends the
        // object; a field that never appears leaves its local null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> accessType = CategoryAdapter.nullable().fromJson(reader, customScalarAdapters)
                3 -> searchScore = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                // Example: [null, {"path": "a/b"}] gives a list holding null and a
                // LessonParentCategory with path a/b, while a JSON null for the whole field gives
                // null.
                4 -> parentCategories = LessonPathAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A hit without _id or title throws NullPointerException here.
        return SearchQuery.LessonHit(
            _id = id!!,
            title = title!!,
            accessType = accessType,
            searchScore = searchScore,
            parentCategories = parentCategories
        )
    }

    /**
     * Null optional fields are still written under their names, as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.LessonHit) {
        writer.name("_id")
        StringAdapter.toJson(writer, customScalarAdapters, value._id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("accessType")
        CategoryAdapter.nullable().toJson(writer, customScalarAdapters, value.accessType)
        writer.name("searchScore")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.searchScore)
        writer.name("parentCategories")
        LessonPathAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.parentCategories)
    }
}

/**
 * `parentCategories { path }` of a lesson hit; path is required.
 */
object LessonPathAdapter : Adapter<SearchQuery.LessonParentCategory> {
    val RESPONSE_NAMES = listOf("path")

    /**
     * Expects the reader to be already inside the element's object, as obj opens it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.LessonParentCategory {
        var path: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> path = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SearchQuery.LessonParentCategory(path = path!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.LessonParentCategory) {
        writer.name("path")
        StringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
}
