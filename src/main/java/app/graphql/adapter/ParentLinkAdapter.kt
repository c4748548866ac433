/*
 * Converts the parent level of the lesson parent-category chain: an _id plus an optional
 * Grandparent, which ParentAdapter handles. ParentRefAdapter calls this adapter one level up, so
 * each level delegates to the next and the chain ends wherever parent is null.
 */
package app.graphql.adapter

import app.community.graphql.LessonParentCategoriesQuery.Grandparent
import app.community.graphql.LessonParentCategoriesQuery.Parent
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** @noinspection ALL */
object ParentLinkAdapter : Adapter<Parent> {
    val responseNames: List<String> = listOf("_id", "parent")

    /**
     * OBJECT -> RESPONSE
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Parent) {
        writer.name("_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("parent")
        // A null parent is written as JSON null through nullable(), so the key stays present.
        ParentAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.parent)
    }

    /**
     * RESPONSE -> OBJECT
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): Parent {
        var id: String? = null
        var parent: Grandparent? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> parent = ParentAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // _id is required, and !! throws if it was absent. parent stays null when it is missing or
        // null.
        return Parent(id!!, parent)
    }
}
