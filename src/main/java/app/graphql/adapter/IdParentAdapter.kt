/*
 * Handles one level of a quiz category's ancestor chain: a Parent with a required _id and an
 * optional parent. That next level goes to IdAdapter3, with obj(false) for its braces and
 * nullable() for a JSON null. IdParentWrapperAdapter calls this adapter for its own parent field,
 * so together with IdAdapter3 they read three nested levels.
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

object IdParentAdapter : Adapter<QuizParentCategoriesQuery.Parent> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuizParentCategoriesQuery.Parent {
    var id: String? = null
    var parent: QuizParentCategoriesQuery.Parent1? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> parent = IdAdapter3.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }


    // _id is required, so its absence throws at the !!, while a null or absent parent is kept as
    // null.
    return QuizParentCategoriesQuery.Parent(
        _id = id!!,
        parent = parent
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuizParentCategoriesQuery.Parent) {
    writer.name("_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("parent")
    IdAdapter3.obj(false).nullable().toJson(writer, customScalarAdapters, value.parent)
  }

  val RESPONSE_NAMES = listOf("_id", "parent")
}
