/*
 * Defines the mutation that posts a response to a post with attached uploads, in the same shape as
 * the post creation mutation. Apollo takes the operation text and id from it, calls
 * serializeVariables for input and files, and parses the created response, including its author,
 * with CreateResponseAdapter.
 */
package app.community.graphql

import adapters.CommentAdapter
import app.api.CreateResponseInput
import app.api.MutationType
import app.feed.queries.CreatePostResponseSelections
import app.graphql.adapter.CreatePostResponseAdapter as CreateResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Upload
import com.apollographql.apollo3.api.UploadAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

data class CreateResponseMutation(
    val input: CreateResponseInput,
    val files: ArrayList<Upload>
) : Mutation<CreateResponseMutation.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
        .selections(CreatePostResponseSelections.createResponseSelections)
        .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        // The input is written through CommentAdapter, so the JSON sent for a CreateResponseInput
        // is whatever that adapter produces.
        CommentAdapter.obj(false).toJson(writer, customScalarAdapters, input)
        writer.name("files")
        UploadAdapter.list().toJson(writer, customScalarAdapters, files)
    }

    override fun adapter(): Adapter<Data> =
        CreateResponseAdapter.obj(false)

    override fun id(): String = "880ec54348b0963803cd2689786d80f085bb7f2b9220381856ebe1914d9b728d"

    override fun document(): String =
        """mutation CreateResponseMutation($${"input"}: CreateResponseInput!, $${"files"}: [Upload!]!) { createResponse(params: $${"input"}, files: $${"files"}) { id text clapCount publishedAt author { id userName avatar } } }"""

    override fun name(): String = "CreateResponseMutation"

    /**
     * createResponse is nullable, so callers must handle data that holds no created response.
     */
    data class Data(val createResponse: CreateResponse?) : Mutation.Data

    data class CreateResponse(
        val id: String,
        val text: String,
        val clapCount: Int,
        val publishedAt: String?,
        val author: Author?
    )

    /**
     * Only id is required on the author, so userName and avatar may each be null.
     */
    data class Author(val id: String, val userName: String?, val avatar: String?)
}
