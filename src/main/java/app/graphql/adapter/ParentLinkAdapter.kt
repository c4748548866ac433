package app.graphql.adapter

import app.community.graphql.LessonParentCategoriesQuery.Grandparent
import app.community.graphql.LessonParentCategoriesQuery.Parent
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

/** @noinspection ALL */
object ParentLinkAdapter : Adapter<Parent> {
    /**
     * Index 0 is "_id" and 1 is "parent"; fromJson's branches rely on this order.
     */
    val responseNames: List<String> = listOf("_id", "parent")

    /**
     * OBJECT -> RESPONSE
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Parent) {
        writer.name("_id")
        Adapters.string.toJson(writer, customScalarAdapters, value.id)
        writer.name("parent")
        // The nested parent is a Grandparent handled by ParentAdapter, one level further up the
        // category chain; null is written as null.
        Adapters.nullable(Adapters.typed(ParentAdapter, false)).toJson(writer, customScalarAdapters, value.parent)
    }

    /**
     * RESPONSE -> OBJECT
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): Parent {
        var id: String? = null
        var parent: Grandparent? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = Adapters.string.fromJson(reader, customScalarAdapters)
                1 -> parent = Adapters.nullable(Adapters.typed(ParentAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id is required; a missing parent leaves the chain ending here.
        return Parent(id!!, parent)
    }
}
