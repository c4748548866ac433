/*
 * Builds a GraphQL mutation that registers a temporary user tied to a list of target schools. Four
 * variables are written in the same order as the document declares them, and each uses its own
 * adapter. NewUserV2QueryAdapter decodes the Boolean reply into Data.
 */
package app.school

import app.graphql.NewUserQueryFields
import app.graphql.adapter2.NewUserV2QueryAdapter
import app.graphql.adapter3.ProfileInputAdapter
import app.graphql.adapter3.TargetedInputAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.MutationType

data class SendLeadMutation(
  val appVersion: String,
  val session: String,
  val schoolIdList: ArrayList<user.form.TargetedInput>,
  val user: user.form.AddUserInput,
) : Mutation<SendLeadMutation.Data> {
  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      MutationType.type,
  ).alias(
      null,
  ).condition(
      emptyList(),
  ).arguments(
      emptyList(),
  ).selections(
      NewUserQueryFields.newUserV2Selections
  )
      .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("appVersion")
    // appVersion is sent as a plain string and reaches the server as the botflow argument of
    // newUserV2.
    StringAdapter.toJson(writer, customScalarAdapters, appVersion)
    writer.name("session")
    StringAdapter.toJson(writer, customScalarAdapters, session)
    writer.name("schoolIdList")
    // list() wraps the object adapter so that each TargetedInput is written as one element of a
    // JSON array, which matches the [InterlocutorV2!]! type. An empty list is written as an empty
    // array.
    TargetedInputAdapter.obj(
        false).list().toJson(writer, customScalarAdapters, schoolIdList)
    writer.name("user")
    ProfileInputAdapter.obj(
        false).toJson(writer, customScalarAdapters, user)
  }

  override fun adapter() = NewUserV2QueryAdapter.obj(false)

  data class Data(
    val newUserV2: Boolean,
  ) : Mutation.Data

  /** The name NewUserV2QueryAdapter reads the data under. */
  typealias SendLeadData = Data

  companion object {
    const val OPERATION_ID: String =
        "2e799f8de0a38030eddff0a8aeaa066f078e613fb8d28b6bb24ea0a368d53824"

    /**
     * isInterlocutorSchool and isUserTemp are fixed to true in the operation text itself, so every
     * call of this mutation sends them.
     */
    const val OPERATION_DOCUMENT: String =
        "mutation SendLeadMutation(${'$'}appVersion: String!, ${'$'}session: String!, ${'$'}sc" +
        "hoolIdList: [InterlocutorV2!]!, ${'$'}user: AddUserInput!) { newUserV2(botflow: ${'$'}" +
        "appVersion, session: ${'$'}session, isInterlocutorSchool: true, isUserTemp: true, i" +
        "nterlocutor: ${'$'}schoolIdList, user: ${'$'}user) }"

    const val OPERATION_NAME: String = "SendLeadMutation"
  }
}
