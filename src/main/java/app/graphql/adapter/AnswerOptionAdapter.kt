package app.graphql.adapter

import app.community.graphql.QuizQuery.PossibleAnswer
import app.community.graphql.QuizQuery.Thumbnail

object AnswerOptionAdapter : N3.b_2<PossibleAnswer> {
  /**
   * Each name's index selects the matching branch in b, so keep this list and the branch numbers
   * in step when adding fields.
   */
  val OPTION_KEYS = listOf("_id", "text", "isCorrect", "gapIndex", "okulusAssets")
  override fun b(reader: Q3.f_2, customScalarAdapters: N3.B_2): PossibleAnswer {
    var id: String? = null
    var text: String? = null
    var isCorrect: Boolean? = null
    var gapIndex: String? = null
    var okulusAssets: List<Thumbnail?>? = null

    // z0 gives the index of the next known field name; any other result ends the object
    while (true) {
      when (reader.z0(OPTION_KEYS)) {
        0 -> id = N3.d_2.a.b(reader, customScalarAdapters)
        1 -> text = N3.d_2.g.b(reader, customScalarAdapters)
        2 -> isCorrect = N3.d_2.d.b(reader, customScalarAdapters)
        3 -> gapIndex = N3.d_2.g.b(reader, customScalarAdapters)
        4 -> okulusAssets =
          N3.d_2.b(N3.d_2.a(N3.d_2.b(N3.d_2.c(ThumbnailAdapter, false)))).b(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only _id and isCorrect are required, and a missing one throws NullPointerException. text,
    // gapIndex and okulusAssets stay null when absent.
    return PossibleAnswer(
      id = id!!,
      isCorrect = isCorrect!!,
      text = text,
      gapIndex = gapIndex,
      okulusAssets = okulusAssets
    )
  }

  override fun a(
    writer: Q3.g_2,
    customScalarAdapters: N3.B_2,
    value: PossibleAnswer
  ) {
    // Every field name is written, even when its value is null.
    writer.N0("_id")
    N3.d_2.a.a(writer, customScalarAdapters, value.id)

    writer.N0("text")
    N3.d_2.g.a(writer, customScalarAdapters, value.text)

    writer.N0("isCorrect")
    N3.d_2.d.a(writer, customScalarAdapters, value.isCorrect)

    writer.N0("gapIndex")
    N3.d_2.g.a(writer, customScalarAdapters, value.gapIndex)

    writer.N0("okulusAssets")
    N3.d_2.b(N3.d_2.a(N3.d_2.b(N3.d_2.c(ThumbnailAdapter, false)))).a(writer, customScalarAdapters, value.okulusAssets)
  }
}
