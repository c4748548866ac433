/*
 * Maps FeedQuery.Posts, made of a data list of posts and a pagination object, to and from JSON.
 * Each element goes through PostAdapter3 and the pagination through NextCursorAdapter2, both
 * wrapped by obj. Both fields are required, so fromJson throws when either key is missing. A list
 * that merely holds null elements is accepted.
 */
package app.graphql.adapter

import app.community.graphql.FeedQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

internal object PageAdapter : Adapter<FeedQuery.Posts> {
  val FIELD_NAMES = listOf("data", "pagination")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedQuery.Posts,
  ) {
    writer.name("data")
    // The list is required; each element is a post written by PostAdapter3, or null.
    PostAdapter3.obj(false).nullable().list().toJson(writer, customScalarAdapters, value.data)
    writer.name("pagination")
    // pagination has no nullable() wrapper, so value.pagination must be a Pagination object and is
    // always written as one.
    NextCursorAdapter2.obj(false).toJson(writer, customScalarAdapters, value.pagination)
  }

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      FeedQuery.Posts {
    var _data: List<FeedQuery.Post?>? = null
    var _pagination: FeedQuery.Pagination? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // For a data array such as [post, null], this yields a two-element list whose second
        // element is null. The list itself cannot be JSON null.
        0 -> _data = PostAdapter3.obj(false).nullable().list().fromJson(reader, customScalarAdapters) 
        1 -> _pagination = NextCursorAdapter2.obj(false).fromJson(reader, customScalarAdapters) 
        else -> break
      }
    }
    // The two !! checks run in order, so a missing data key throws before pagination is checked.
    return FeedQuery.Posts(
      data = _data!!,
      pagination = _pagination!!,
    )
  }
}
