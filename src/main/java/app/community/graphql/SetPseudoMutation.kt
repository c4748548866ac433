package app.community.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters as B_2
import com.apollographql.apollo3.api.Mutation as Q_2
import com.apollographql.apollo3.api.ObjectAdapter as T_2
import N3.d_2
import com.apollographql.apollo3.api.CompiledField as s_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2
import app.graphql.adapter.UserPatchAdapter2
import app.api.MutationType
import app.api.UserPatchInput
import app.feed.queries.UserQueries
import adapters.UserInputAdapter

class SetPseudoMutation(
  val input: UserPatchInput,
) : Q_2<SetPseudoMutation.Data> {
  public override fun d(): String =
      "73d9f5bb2173633dab24146c824f6b84c38ad090dfcaffcc06fcc5d759abd2a1"

  /**
   * Only userName is requested, so Data and UserPatchv2 carry just that one field.
   */
  public override fun e(): String =
      "mutation SetPseudoMutation(\$input: UserPatchInput!) { userPatchv2(input: \$input) { userName } }"

  public override fun f(): String = "SetPseudoMutation"

  override fun b(writer: g_2, customScalarAdapters: B_2) {
    writer.N0("input")
    // The input is always written, unlike optional variables in other operations.
    d_2.c(UserInputAdapter, false).a(writer, customScalarAdapters, input)
  }

  public override fun c(): T_2<Data> = d_2.c(UserPatchAdapter2, false)

  public override fun a(): s_2 = s_2(
        "data",
        MutationType.type,
        null,
        emptyList(),
        emptyList(),
        UserQueries.userPatchMutation,
    )

  /**
   * Equality and hash depend only on input, so two mutations built from equal inputs compare
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SetPseudoMutation) return false
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int {
    return input.hashCode()
  }

  override fun toString(): String {
    return "SetPseudoMutation(input=$input)"
  }

  data class Data(
    val userPatchv2: UserPatchv2?,
  ) : Q_2.Data

  data class UserPatchv2(
    val userName: String?,
  )
}
