/*
 * Describes a single GraphQL mutation that deletes a response by id, for the Apollo client to send
 * and decode. The client takes document() and serializeVariables() to build the request, with
 * responseId as the only variable, and passes the reply through adapter() to get Data. Equality
 * and hashing depend on responseId alone, so two instances built for the same id are
 * interchangeable as map or set keys.
 */
package app.community.graphql

import app.graphql.adapter.DeleteResponseDataAdapter
import app.api.MutationType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.feed.queries.deleteResponseSelections

class DeleteResponseMutation(val responseId: String) : Mutation<DeleteResponseMutation.Data> {

    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type) // Root field
            .selections(deleteResponseSelections)
            .build()

    /**
     * The name written here must match the $responseId declared in document(); otherwise the
     * required String! variable is never bound.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("responseId") // Variable name
        StringAdapter.toJson(writer, customScalarAdapters, responseId) // Variable value
    }

    data class Data(val deleteResponse: Any?) : Mutation.Data // Return value

    override fun adapter(): Adapter<Data> = DeleteResponseDataAdapter.obj(false)

    override fun document(): String
            // language=GraphQL
            = "mutation DeleteResponseMutation(${'$'}responseId: String!) { deleteResponse(id: ${'$'}responseId) }" // Request document

    override fun id(): String = "c85c7b2d82317c369a1cae3b99bf74803ed1370c358ef58206264496e82f0ead"

    override fun name() = "DeleteResponseMutation"

    override fun equals(other: Any?) = other is DeleteResponseMutation && other.responseId == responseId

    override fun hashCode() = responseId.hashCode()

    override fun toString() = "DeleteResponseMutation(responseId=$responseId)"
}
