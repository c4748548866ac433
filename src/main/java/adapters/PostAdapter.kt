package adapters

import N3.B_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import app.api.CreatePostInput

object PostAdapter : b_2<CreatePostInput> {
  override fun b(reader: f_2, customScalarAdapters: B_2): CreatePostInput {
    // Reading this input type always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: B_2,
    value: CreatePostInput,
  ) {
    // All three fields are required, so each key is always written with no presence check.
    writer.N0("title")
    d_2.a.a(writer,customScalarAdapters,value.title)
    writer.N0("text")
    d_2.a.a(writer, customScalarAdapters, value.text)
    writer.N0("facets")
    d_2.a(d_2.c(FeedbackInputAdapter, false)).a(writer, customScalarAdapters, value.facets)
  }
}
