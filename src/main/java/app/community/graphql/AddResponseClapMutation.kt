/*
 * Describes the GraphQL mutation that adds claps to a response rather than a post. The constructor
 * carries the response id and clap count, serializeVariables writes them in the order the document
 * declares them, and adapter() reads the reply into Data and AddResponseClaps. rootField() gives
 * the selection set the normalized cache uses for the result.
 */
package app.community.graphql

import app.graphql.adapter.AddResponseClapsDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.feed.queries.AddResponseClapsMutation
import app.api.MutationType

data class AddResponseClapMutation(
    val responseId: String,
    val clapCount: Int
) : Mutation<AddResponseClapMutation.Data> {

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = MutationType.type)
        .selections(selections = AddResponseClapsMutation.mutation)
        .build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // The key is responseId, but the document passes it to the id argument of
        // addResponseClaps, so the JSON name must stay in step with the $responseId declaration.
        writer.name("responseId")
        StringAdapter.toJson(writer, customScalarAdapters, responseId)
        writer.name("clapCount")
        IntAdapter.toJson(writer, customScalarAdapters, clapCount)
    }

    override fun adapter(): Adapter<Data> =
        AddResponseClapsDataAdapter.obj(false)


    override fun id() = "ac4e53e1e7fccd66e45a5ae099e05e7aa24ffde6988ff8e26e5c11f3790992fe"

    override fun document() =
        "mutation AddResponseClapMutation(\$responseId: String!, \$clapCount: Int!) { addResponseClaps(id: \$responseId, count: \$clapCount) { clapCount } }"

    override fun name() = "AddResponseClapMutation"

    data class Data(
        val addResponseClaps: AddResponseClaps?
    ) : Mutation.Data

    data class AddResponseClaps(
        val clapCount: Int
    )

    typealias AddResponseClapMutationData = Data
}
