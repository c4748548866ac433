/*
 * Converts one category entry of the category list query between JSON and
 * CategoryListQuery.Category. fromJson collects the three fields by their index in RESPONSE_NAMES
 * and builds the object once the loop ends, and toJson writes them back in the same order. Nested
 * children go through CategoryTreeAdapter, wrapped as an object, then a nullable element, then a
 * list, then a nullable list.
 */
package app.graphql.adapter

import app.community.graphql.CategoryListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CategoryDataAdapter : Adapter<CategoryListQuery.Category> {
    val RESPONSE_NAMES = listOf("_id", "title", "childrenDataV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryListQuery.Category {
        var id: String? = null
        var title: String? = null
        var childrenDataV2: List<CategoryListQuery.ChildrenDataV2?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The wrapper chain reads an optional array whose entries may each be null. Each
                // non-null entry is a JSON object that CategoryTreeAdapter reads.
                2 -> childrenDataV2 = CategoryTreeAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // _id is the only required field, so if it never appeared, id!! throws
        // NullPointerException. title and childrenDataV2 stay null when they are absent.
        return CategoryListQuery.Category(
            _id = id!!,
            title = title,
            childrenDataV2 = childrenDataV2
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryListQuery.Category) {
        writer.name("_id")
        StringAdapter.toJson(writer, customScalarAdapters, value._id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("childrenDataV2")
        CategoryTreeAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.childrenDataV2)
    }

}
