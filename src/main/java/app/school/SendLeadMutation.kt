package app.school

import app.graphql.NewUserQueryFields
import app.graphql.adapter2.NewUserV2QueryAdapter
import app.graphql.adapter3.ProfileInputAdapter
import app.graphql.adapter3.TargetedInputAdapter
import N3.B_2
import N3.Q_2
import N3.d_2
import N3.s_2
import Q3.g_2
import user.form.MutationType

data class SendLeadMutation(
  val appVersion: String,
  val session: String,
  val schoolIdList: ArrayList<user.form.TargetedInput>,
  val user: user.form.AddUserInput,
) : Q_2<SendLeadMutation.Data> {
  override fun f(): String = OPERATION_NAME

  override fun d(): String = OPERATION_ID

  override fun e(): String = OPERATION_DOCUMENT

  override fun a(): s_2 = s_2(
      "data",
      MutationType.type,
      null,
      emptyList(),
      emptyList(),
      NewUserQueryFields.newUserV2Selections
  )

  /**
   * Each literal written before a value must match a variable name in OPERATION_DOCUMENT, in the
   * same order as the variable list there.
   */
  override fun b(writer: g_2, customScalarAdapters: B_2) {
    writer.N0("appVersion")
    d_2.a.a(writer, customScalarAdapters, appVersion)
    writer.N0("session")
    d_2.a.a(writer, customScalarAdapters, session)
    // [InterlocutorV2!]! needs a non-null list with no null items; an empty list still satisfies
    // that type.
    writer.N0("schoolIdList")
    d_2.a(d_2.c(TargetedInputAdapter,
        false)).a(writer, customScalarAdapters, schoolIdList)
    writer.N0("user")
    d_2.c(ProfileInputAdapter,
        false).a(writer, customScalarAdapters, user)
  }

  override fun c() = d_2.c(NewUserV2QueryAdapter, false)

  data class Data(
    val newUserV2: Boolean,
  ) : Q_2.a_2

  companion object {
    const val OPERATION_ID: String =
        "2e799f8de0a38030eddff0a8aeaa066f078e613fb8d28b6bb24ea0a368d53824"

    /**
     * appVersion is sent as the botflow argument, and isInterlocutorSchool and isUserTemp are
     * fixed to true, so callers cannot change them.
     */
    const val OPERATION_DOCUMENT: String =
        "mutation SendLeadMutation(${'$'}appVersion: String!, ${'$'}session: String!, ${'$'}sc" +
        "hoolIdList: [InterlocutorV2!]!, ${'$'}user: AddUserInput!) { newUserV2(botflow: ${'$'}" +
        "appVersion, session: ${'$'}session, isInterlocutorSchool: true, isUserTemp: true, i" +
        "nterlocutor: ${'$'}schoolIdList, user: ${'$'}user) }"

    const val OPERATION_NAME: String = "SendLeadMutation"
  }
}
