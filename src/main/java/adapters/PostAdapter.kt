package adapters

import com.apollographql.apollo3.api.CustomScalarAdapters as B_2
import com.apollographql.apollo3.api.Adapter as b_2
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2
import app.api.CreatePostInput
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object PostAdapter : b_2<CreatePostInput> {
  override fun fromJson(reader: f_2, customScalarAdapters: B_2): CreatePostInput {
    // Reading this input type always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: B_2,
    value: CreatePostInput,
  ) {
    // All three fields are required, so each key is always written with no presence check.
    writer.name("title")
    StringAdapter.toJson(writer,customScalarAdapters,value.title)
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("facets")
    FeedbackInputAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.facets)
  }
}
