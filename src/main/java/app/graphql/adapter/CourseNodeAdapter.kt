/*
 * Decodes a Category of the chapter list query from its _id, title and childrenDataV2 fields and
 * writes it back under the same names. The children are read through CourseAdapter2, wrapped so
 * that the field, the list and each entry may be null. Only _id is required.
 */
package app.graphql.adapter

import app.community.graphql.ChapterListQuery
import app.community.graphql.ChapterListQuery.Category
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CourseNodeAdapter: Adapter<Category> {
    val RESPONSE_NAMES = listOf("_id", "title", "childrenDataV2")
    override fun fromJson (reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Category {
        var id: String? = null
        var title: String? = null
        var children: List<ChapterListQuery.ChildrenDataV2?>? = null
        while(true){
            when(reader.selectName(RESPONSE_NAMES)){
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The wrappers apply from the right outward: the field may be null, otherwise it
                // is a list whose entries may each be null, and every non-null entry is an object
                // read by CourseAdapter2. For example, [{...}, null] gives a two-element list
                // whose second element is null.
                2 -> children = CourseAdapter2.obj().nullable().list().nullable()
                    .fromJson(reader,
                        customScalarAdapters)
                else -> return Category(id!!, title, children)

            }
        }
    }

    override fun toJson (writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Category) {
        writer.name("_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("childrenDataV2")
        CourseAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
                value.children)
    }

}
