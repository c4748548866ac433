/*
 * Describes a user patch mutation that sends a full UserPatchInput and reads back only the
 * resulting userName. The input is written through UserInputAdapter. The reply is parsed through
 * UserPatchAdapter2, and its shape comes from UserQueries.userPatchMutation.
 */
package app.community.graphql

import app.feed.queries.compiledField
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.UserPatchAdapter2
import app.api.MutationType
import app.api.UserPatchInput
import app.feed.queries.UserQueries
import adapters.UserInputAdapter

class SetPseudoMutation(
  val input: UserPatchInput,
) : Mutation<SetPseudoMutation.Data> {
  public override fun id(): String =
      "73d9f5bb2173633dab24146c824f6b84c38ad090dfcaffcc06fcc5d759abd2a1"

  public override fun document(): String =
      "mutation SetPseudoMutation(\$input: UserPatchInput!) { userPatchv2(input: \$input) { userName } }"

  public override fun name(): String = "SetPseudoMutation"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // input is required by the document and is never Optional here, so it is written on every
    // call.
    writer.name("input")
    UserInputAdapter.obj(false).toJson(writer, customScalarAdapters, input)
  }

  public override fun adapter(): ObjectAdapter<Data> = UserPatchAdapter2.obj(false)

  public override fun rootField(): CompiledField = compiledField(
        "data",
        MutationType.type,
        null,
        emptyList(),
        emptyList(),
        UserQueries.userPatchMutation,
    )

  /**
   * Two mutations are equal only when their inputs are equal. The comparison relies on
   * UserPatchInput's own equals.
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

  /**
   * userPatchv2 may be null even when no error was raised, so callers must check it before reading
   * userName.
   */
  data class Data(
    val userPatchv2: UserPatchv2?,
  ) : Mutation.Data

  data class UserPatchv2(
    val userName: String?,
  )
}
