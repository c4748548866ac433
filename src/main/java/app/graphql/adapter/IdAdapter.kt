package app.graphql.adapter

import app.community.graphql.SolbeNixListQuery.ParentCategory

object IdAdapter : N3.b_2<ParentCategory> {
  /**
   * Index 0 must stay "_id" to match the only branch in b.
   */
  val ID_KEYS = listOf("_id")

  override fun b(reader: Q3.f_2, customScalarAdapters: N3.B_2): ParentCategory {
    var id: String? = null

    // z0 gives the index of the next known field name; any other result ends the object
    while (true) {
      when (reader.z0(ID_KEYS)) {
        0 -> id = N3.d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // _id is the only field kept, and it is required; without it NullPointerException is thrown.
    return ParentCategory(id = id!!)
  }

  override fun a(
    writer: Q3.g_2,
    customScalarAdapters: N3.B_2,
    value: ParentCategory
  ) {
    writer.N0("_id")
    N3.d_2.a.a(writer, customScalarAdapters, value.id)
  }
}
