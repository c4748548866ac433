package app.graphql.adapter

import app.community.graphql.RegisterServiceConnexionQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

/**
 * Maps RegisterServiceConnexionQuery.User to a single required email field.
 */
internal object EmailAdapter : Adapter<RegisterServiceConnexionQuery.User> {
  val FIELD_NAMES = listOf("email")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RegisterServiceConnexionQuery.User,
  ) {
    writer.name("email")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.email)
  }

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      RegisterServiceConnexionQuery.User {
    var _email: String? = null
    while (true) {
      // The loop stops at the first result outside FIELD_NAMES. With duplicate email keys, the
      // last value is kept.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _email = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent email throws NullPointerException rather than returning a User without one.
    return RegisterServiceConnexionQuery.User(
      email = _email!!,
    )
  }
}
