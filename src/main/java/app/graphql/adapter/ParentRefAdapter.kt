package app.graphql.adapter

import app.community.graphql.LessonParentCategoriesQuery.Parent
import app.community.graphql.LessonParentCategoriesQuery.ParentCategory
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

/** @noinspection ALL */
object ParentRefAdapter : Adapter<ParentCategory> {
    /**
     * Same keys as ParentLinkAdapter, one level lower: this is the top of the category chain.
     */
    val responseNames: List<String> = listOf("_id", "parent")

    /**
     * OBJECT -> RESPONSE
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParentCategory) {
        writer.name("_id")
        Adapters.string.toJson(writer, customScalarAdapters, value.id)
        writer.name("parent")
        // Nests ParentLinkAdapter, which nests ParentAdapter, giving ParentCategory, then Parent,
        // then Grandparent.
        Adapters.nullable(Adapters.typed(ParentLinkAdapter, false)).toJson(writer, customScalarAdapters, value.parent)
    }

    /**
     * RESPONSE -> OBJECT
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): ParentCategory {
        var id: String? = null
        var parent: Parent? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = Adapters.string.fromJson(reader, customScalarAdapters)
                1 -> parent = Adapters.nullable(Adapters.typed(ParentLinkAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id is required; a null or missing parent stops the chain at this category.
        return ParentCategory(id!!, parent)
    }
}
