package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import app.community.graphql.QuizParentCategoriesQuery

object IdParentAdapter : b_2<QuizParentCategoriesQuery.Parent> {

  override fun b(reader: f_2, customScalarAdapters: B_2): QuizParentCategoriesQuery.Parent {
    var id: String? = null
    var parent: QuizParentCategoriesQuery.Parent1? = null

    while (true) {
      when (reader.z0(RESPONSE_NAMES)) {
        0 -> id = d_2.a.b(reader, customScalarAdapters)
        // Parent1 is decoded through IdAdapter3, so this adapter reaches one level of parent below
        // its own _id.
        1 -> parent = d_2.b(d_2.c(IdAdapter3, false)).b(reader, customScalarAdapters)
        else -> break
      }
    }


    // id is required and throws if absent, while parent may stay null.
    return QuizParentCategoriesQuery.Parent(
        id = id!!,
        parent = parent
    )
  }

  override fun a(writer: g_2, customScalarAdapters: B_2, value: QuizParentCategoriesQuery.Parent) {
    writer.N0("_id")
    d_2.a.a(writer, customScalarAdapters, value.id)
    writer.N0("parent")
    d_2.b(d_2.c(IdAdapter3, false)).a(writer, customScalarAdapters, value.parent)
  }

  /**
   * The when cases in b use this list's positions, so reordering it means renumbering them.
   */
  val RESPONSE_NAMES = listOf("_id", "parent")
}
