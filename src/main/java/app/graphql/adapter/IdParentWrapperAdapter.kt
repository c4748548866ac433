/*
 * Decodes and encodes the top ParentCategory of the quiz parent-categories query: a required _id
 * plus an optional parent, which is delegated to IdParentAdapter wrapped in obj(false) and
 * nullable(). Reading and writing follow RESPONSE_NAMES order, _id then parent. Neither method
 * handles the object's own braces.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.community.graphql.QuizParentCategoriesQuery
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object IdParentWrapperAdapter : Adapter<QuizParentCategoriesQuery.ParentCategory> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuizParentCategoriesQuery.ParentCategory {
    var id: String? = null
    var parent: QuizParentCategoriesQuery.Parent? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // Going through IdParentAdapter, which in turn uses IdAdapter3, reads the ancestor chain
        // one level per adapter, and a JSON null at any level stops it there.
        1 -> parent = IdParentAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }


    return QuizParentCategoriesQuery.ParentCategory(
        _id = id!!,
        parent = parent
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuizParentCategoriesQuery.ParentCategory) {
    writer.name("_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("parent")
    IdParentAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.parent)
  }

  val RESPONSE_NAMES = listOf("_id", "parent")
}
