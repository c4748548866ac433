package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters as B_2
import com.apollographql.apollo3.api.Adapter as b_2
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2
import app.community.graphql.QuizParentCategoriesQuery
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object IdParentWrapperAdapter : b_2<QuizParentCategoriesQuery.ParentCategory> {

  override fun fromJson(reader: f_2, customScalarAdapters: B_2): QuizParentCategoriesQuery.ParentCategory {
    var id: String? = null
    var parent: QuizParentCategoriesQuery.Parent? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // IdParentAdapter decodes its own parent in turn, so one ParentCategory holds up to three
        // levels of _id.
        1 -> parent = IdParentAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }


    return QuizParentCategoriesQuery.ParentCategory(
        _id = id!!,
        parent = parent
    )
  }

  /**
   * Keys are written in the same order and spelling as RESPONSE_NAMES; renaming one place without
   * the other breaks reading back.
   */
  override fun toJson(writer: g_2, customScalarAdapters: B_2, value: QuizParentCategoriesQuery.ParentCategory) {
    writer.name("_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("parent")
    IdParentAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.parent)
  }

  val RESPONSE_NAMES = listOf("_id", "parent")
}
