package app.graphql.adapter

import app.community.graphql.MidaVoQuery

internal object ResponsesAdapter : N3.b_2<MidaVoQuery.MidaVoData> {
  /**
   * Order matters: index 0 here must stay the "responses" branch in b.
   */
  val RESPONSE_KEYS: List<String> = listOf("responses")

  override fun b(reader: Q3.f_2, customScalarAdapters: N3.B_2):
      MidaVoQuery.MidaVoData {
    var responses: MidaVoQuery.Responses? = null
    // z0 gives the index of the next known field name; any other result ends the object
    while (true) {
      when (reader.z0(RESPONSE_KEYS)) {
        0 -> responses = N3.d_2.c(Logger, false).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws NullPointerException when the object ends without a "responses" field.
    return MidaVoQuery.MidaVoData(responses = responses!!)
  }

  override fun a(
    writer: Q3.g_2,
    customScalarAdapters: N3.B_2,
    value: MidaVoQuery.MidaVoData,
  ) {
    writer.N0("responses")
    N3.d_2.c(Logger,
        false).a(writer, customScalarAdapters, value.responses)
  }
}
