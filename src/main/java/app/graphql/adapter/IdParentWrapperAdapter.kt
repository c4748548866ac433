package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import app.community.graphql.QuizParentCategoriesQuery

object IdParentWrapperAdapter : b_2<QuizParentCategoriesQuery.ParentCategory> {

  override fun b(reader: f_2, customScalarAdapters: B_2): QuizParentCategoriesQuery.ParentCategory {
    var id: String? = null
    var parent: QuizParentCategoriesQuery.Parent? = null

    while (true) {
      when (reader.z0(RESPONSE_NAMES)) {
        0 -> id = d_2.a.b(reader, customScalarAdapters)
        // IdParentAdapter decodes its own parent in turn, so one ParentCategory holds up to three
        // levels of _id.
        1 -> parent = d_2.b(d_2.c(IdParentAdapter, false)).b(reader, customScalarAdapters)
        else -> break
      }
    }


    return QuizParentCategoriesQuery.ParentCategory(
        id = id!!,
        parent = parent
    )
  }

  /**
   * Keys are written in the same order and spelling as RESPONSE_NAMES; renaming one place without
   * the other breaks reading back.
   */
  override fun a(writer: g_2, customScalarAdapters: B_2, value: QuizParentCategoriesQuery.ParentCategory) {
    writer.N0("_id")
    d_2.a.a(writer, customScalarAdapters, value.id)
    writer.N0("parent")
    d_2.b(d_2.c(IdParentAdapter, false)).a(writer, customScalarAdapters, value.parent)
  }

  val RESPONSE_NAMES = listOf("_id", "parent")
}
