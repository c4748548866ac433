/*
 * Converts the record returned by the create-post mutation between JSON and
 * CreatePostMutation.CreatePost. title and id are required strings, and createdAt is an optional
 * string. fromJson matches names by their index in RESPONSE_NAMES, and toJson writes title, id and
 * createdAt in that same order, without the surrounding braces.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.community.graphql.CreatePostMutation
import com.apollographql.apollo3.api.StringAdapter

object TitleIdCreatedAtAdapter : Adapter<CreatePostMutation.CreatePost> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreatePostMutation.CreatePost {
    var title: String? = null
    var id: String? = null
    var createdAt: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }


    // A missing title or id throws at the !!, with title checked first. createdAt may be absent or
    // null and is passed through as null.
    return CreatePostMutation.CreatePost(
        title = title!!,
        id = id!!,
        createdAt = createdAt
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreatePostMutation.CreatePost) {
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("createdAt")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
  }

  /**
   * Unlike the adapters keyed on _id, this object's identifier is read from a field named id.
   */
  val RESPONSE_NAMES = listOf("title", "id", "createdAt")
}
