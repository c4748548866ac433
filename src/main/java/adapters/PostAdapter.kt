/*
 * Writes a CreatePostInput as the required fields title, text and facets, always in that order.
 * Like the other input adapters here, its fromJson always throws.
 */
package adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.CreatePostInput
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object PostAdapter : Adapter<CreatePostInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreatePostInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreatePostInput,
  ) {
    writer.name("title")
    StringAdapter.toJson(writer,customScalarAdapters,value.title)
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("facets")
    // list() writes facets as a JSON array, and obj(false) gives each element its own object
    // written through FeedbackInputAdapter. An empty list writes [], so the key is always present.
    FeedbackInputAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.facets)
  }
}
