/*
 * Defines a GraphQL mutation that reports a post using a ReportInput. Its id, text and name come
 * from the companion. serializeVariables writes the input object under "input", and
 * ReportPostAdapter turns the reply into Data.
 */
package app.community.graphql

import app.api.MutationType
import app.api.ReportInput
import app.feed.queries.ReportPostSelections
import app.graphql.adapter.ReportPostAdapter
import adapters.ReportInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class ReportMutation(
  val input: ReportInput,
) : Mutation<ReportMutation.Data> {
  data class Data(
    val reportPost: Any?,
  ) : Mutation.Data

  companion object {
    val OPERATION_ID: String = "e815e1dda8e24fecec8a2cd9f4c79cb3bbc4b2b072ff70ecb59e7936f7bd4d91"

    val OPERATION_DOCUMENT: String =
      "mutation ReportMutation(${'$'}input: ReportInput!) { reportPost(input: ${'$'}input) }"

    val OPERATION_NAME: String = "ReportMutation"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type
  )
  .selections(selections = ReportPostSelections.reportPostMutation)
  .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    writer.name("input")
    // ReportInputAdapter, wrapped by obj(), writes the whole ReportInput as the value of the input
    // key.
    ReportInputAdapter.obj().toJson(writer,
        customScalarAdapters, input)
  }

  override fun adapter(): Adapter<Data> = ReportPostAdapter.obj()
}
