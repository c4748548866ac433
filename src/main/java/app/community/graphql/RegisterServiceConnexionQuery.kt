/*
 * Defines a GraphQL query that fetches the user's email for a given client string on the Android
 * platform. The companion holds the operation id, text and name that id(), document() and name()
 * return. serializeVariables writes the single variable, and adapter() parses the response into
 * Data.
 */
package app.community.graphql

import app.api.QueryRootType
import app.feed.queries.UserSelections
import app.graphql.adapter.UserResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class RegisterServiceConnexionQuery(
  val client: String,
) : Query<RegisterServiceConnexionQuery.Data> {
  data class Data(
    val user: User?,
  ) : Query.Data

  data class User(
    val email: String,
  )

  companion object {
    val OPERATION_ID: String = "b75071794f92970daf078c4f090821574e22bebe60ed8b31955894d3a92ce2b5"

    val OPERATION_DOCUMENT: String =
      "query RegisterServiceConnexionQuery(${'$'}client: String!) { user(client: ${'$'}client, platform: Android) { email } }"

    val OPERATION_NAME: String = "RegisterServiceConnexionQuery"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryRootType.type
  )
  .selections(selections = UserSelections.userSelections)
  .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    writer.name("client")
    // client is non-null and always written, matching the String! declaration.
    StringAdapter.toJson(writer, customScalarAdapters, client)
  }

  override fun adapter(): Adapter<Data> = UserResponseAdapter.obj()
}
