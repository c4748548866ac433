package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import app.community.graphql.ClassQuery

object CategoryAdapter4 : b_2<ClassQuery.ClassData> {

  /**
   * A missing category key leaves category null, and ClassData is built with that null.
   */
  override fun b(reader: f_2, customScalarAdapters: B_2): ClassQuery.ClassData {
    var category: ClassQuery.ClassCategory? = null

    while (true) {
      when (reader.z0(RESPONSE_NAMES)) {
        0 -> category = d_2.b(d_2.c(IdTitleAssetsAdapter, false)).b(reader, customScalarAdapters)
        else -> break
      }
    }


    return ClassQuery.ClassData(category)
  }

  override fun a(writer: g_2, customScalarAdapters: B_2, value: ClassQuery.ClassData) {
    // The written key must match the single entry in RESPONSE_NAMES, or a value written here will
    // not be read back.
    writer.N0("category")
    d_2.b(d_2.c(IdTitleAssetsAdapter, false)).a(writer, customScalarAdapters, value.category)
  }

  val RESPONSE_NAMES = listOf("category")
}
