/*
 * Maps RegisterServiceConnexionQuery.User to and from a JSON object that holds only an email
 * string. toJson writes one name/value pair into an object the caller has already opened. fromJson
 * loops until selectName returns an index other than 0, then requires that email was seen.
 */
package app.graphql.adapter

import app.community.graphql.RegisterServiceConnexionQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter

internal object EmailAdapter : Adapter<RegisterServiceConnexionQuery.User> {
  val FIELD_NAMES = listOf("email")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RegisterServiceConnexionQuery.User,
  ) {
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
  }

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      RegisterServiceConnexionQuery.User {
    var _email: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // StringAdapter is the non-null variant, so a JSON null here does not yield a null email.
        0 -> _email = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // _email!! throws a NullPointerException when the object had no email key.
    return RegisterServiceConnexionQuery.User(
      email = _email!!,
    )
  }
}
