/*
 * Converts the top ParentCategory of the lesson parent-category query, an _id and an optional
 * Parent. The Parent goes to ParentLinkAdapter, which in turn hands its own parent to
 * ParentAdapter. Reading and writing thus walk the nesting ParentCategory, Parent, Grandparent,
 * and each level is a JSON object under the key parent.
 */
package app.graphql.adapter

import app.community.graphql.LessonParentCategoriesQuery.Parent
import app.community.graphql.LessonParentCategoriesQuery.ParentCategory
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** @noinspection ALL */
object ParentRefAdapter : Adapter<ParentCategory> {
    /**
     * Indexes 0 and 1 here match the when branches in fromJson, so the order must stay in step
     * with them.
     */
    val responseNames: List<String> = listOf("_id", "parent")

    /**
     * OBJECT -> RESPONSE
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParentCategory) {
        writer.name("_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("parent")
        ParentLinkAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.parent)
    }

    /**
     * RESPONSE -> OBJECT
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): ParentCategory {
        var id: String? = null
        var parent: Parent? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> parent = ParentLinkAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For example, {"_id":"c1","parent":null} gives ParentCategory("c1", null). Without _id,
        // !! throws.
        return ParentCategory(id!!, parent)
    }
}
