package app.graphql.adapter

import app.community.graphql.MidaVoQuery

internal object TagAdapter : N3.b_2<MidaVoQuery.OrientationsFacet> {
  /**
   * This has the same layout as LabelAdapter; only the target type, OrientationsFacet, differs.
   */
  val LABEL_KEYS: List<String> = listOf("label")

  override fun b(reader: Q3.f_2, customScalarAdapters: N3.B_2):
      MidaVoQuery.OrientationsFacet {
    var label: String? = null
    // z0 gives the index of the next known field name; any other result ends the object
    while (true) {
      when (reader.z0(LABEL_KEYS)) {
        0 -> label = N3.d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // label is required, and an object without it throws NullPointerException.
    return MidaVoQuery.OrientationsFacet(label = label!!)
  }

  override fun a(
    writer: Q3.g_2,
    customScalarAdapters: N3.B_2,
    value: MidaVoQuery.OrientationsFacet,
  ) {
    writer.N0("label")
    N3.d_2.a.a(writer, customScalarAdapters, value.label)
  }
}
