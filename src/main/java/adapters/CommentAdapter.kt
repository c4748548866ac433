package adapters

import com.apollographql.apollo3.api.CustomScalarAdapters as B_2
import com.apollographql.apollo3.api.Adapter as b_2
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2
import app.api.CreateResponseInput

object CommentAdapter : b_2<CreateResponseInput> {
  override fun fromJson(reader: f_2, customScalarAdapters: B_2): CreateResponseInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: B_2,
    value: CreateResponseInput,
  ) {
    // text and postId are always written, unlike the optional fields in the other input adapters.
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("postId")
    StringAdapter.toJson(writer, customScalarAdapters, value.postId)
  }
}
