/*
 * Maps the object found under createResponse to CreateResponseMutation.CreateResponse and back.
 * fromJson gathers five fields in any input order, then requires id, text and clapCount while
 * letting publishedAt and author be null. The nested author goes through UserAdapter, wrapped so
 * that a JSON null becomes a null author. toJson emits all five names in list order, writing null
 * for absent optional values.
 */
package app.graphql.adapter

import app.community.graphql.CreateResponseMutation
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CreatedPostAdapter : Adapter<CreateResponseMutation.CreateResponse> {
  /**
   * Indexes 0 to 4 in this list match the when branches below one for one.
   */
  val RESPONSE_NAMES = listOf("id", "text", "clapCount", "publishedAt", "author")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): CreateResponseMutation.CreateResponse {
    var _id: String? = null
    var _text: String? = null
    var _clapCount: Int? = null
    var _publishedAt: String? = null
    var _author: CreateResponseMutation.Author? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _clapCount = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> _publishedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _author = UserAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // The !! on id, text and clapCount throws NullPointerException if that key was missing; for
    // example, a response carrying only id and text fails on clapCount, even though publishedAt
    // and author may be absent.
    return CreateResponseMutation.CreateResponse(id = _id!!, text = _text!!, clapCount = _clapCount!!, publishedAt = _publishedAt, author = _author)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateResponseMutation.CreateResponse,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("clapCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.clapCount)
    writer.name("publishedAt")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.publishedAt)
    writer.name("author")
    UserAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.author)
  }
}
