package app.graphql.adapter

import app.community.graphql.MidaVoQuery

internal object LabelAdapter : N3.b_2<MidaVoQuery.LevelFacet> {
  /**
   * This has the same single-key layout as TagAdapter; only the target type differs.
   */
  val LABEL_KEYS: List<String> = listOf("label")

  override fun b(reader: Q3.f_2, customScalarAdapters: N3.B_2):
      MidaVoQuery.LevelFacet {
    var label: String? = null
    // z0 gives the index of the next known field name; any other result ends the object
    while (true) {
      when (reader.z0(LABEL_KEYS)) {
        0 -> label = N3.d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // label is required. If the object ends without it, NullPointerException is thrown.
    return MidaVoQuery.LevelFacet(label = label!!)
  }

  override fun a(
    writer: Q3.g_2,
    customScalarAdapters: N3.B_2,
    value: MidaVoQuery.LevelFacet,
  ) {
    writer.N0("label")
    N3.d_2.a.a(writer, customScalarAdapters, value.label)
  }
}
