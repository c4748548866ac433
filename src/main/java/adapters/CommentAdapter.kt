package adapters

import N3.B_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import app.api.CreateResponseInput

object CommentAdapter : b_2<CreateResponseInput> {
  override fun b(reader: f_2, customScalarAdapters: B_2): CreateResponseInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: B_2,
    value: CreateResponseInput,
  ) {
    // text and postId are always written, unlike the optional fields in the other input adapters.
    writer.N0("text")
    d_2.a.a(writer, customScalarAdapters, value.text)
    writer.N0("postId")
    d_2.a.a(writer, customScalarAdapters, value.postId)
  }
}
