/*
 * Defines the mutation that creates a post with attached uploads. Apollo takes the operation text
 * and id from it, calls serializeVariables to write the input and files, and parses the returned
 * title, id and createdAt with CreatePostAdapter.
 */
package app.community.graphql

import adapters.PostAdapter
import app.api.CreatePostInput
import app.api.MutationType
import app.feed.queries.CreatePostSelections
import app.graphql.adapter.CreatePostAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Upload
import com.apollographql.apollo3.api.UploadAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

data class CreatePostMutation(
    val input: CreatePostInput,
    val files: ArrayList<Upload>
) : Mutation<CreatePostMutation.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
        .selections(CreatePostSelections.mutationSelections)
        .build()

    /**
     * The names written here must match the variables declared in document(). Each file is written
     * through UploadAdapter, and an empty list is sent as an empty array.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        PostAdapter.obj(false).toJson(writer, customScalarAdapters, input)
        writer.name("files")
        UploadAdapter.list().toJson(writer, customScalarAdapters, files)
    }

    override fun adapter(): Adapter<Data> =
        CreatePostAdapter.obj(false)

    /**
     * This operation id is tied to the document text below, so the two belong together when either
     * is edited.
     */
    override fun id(): String = "c38718e6b58e04877d8e86c292a04335ed867f07979f8ca053d0af91e5e9011a"

    override fun document(): String =
        """mutation CreatePostMutation($${"input"}: CreatePostInput!, $${"files"}: [Upload!]!) { createPost(params: $${"input"}, files: $${"files"}) { title id createdAt } }"""

    override fun name(): String = "CreatePostMutation"

    data class Data(val createPost: CreatePost) : Mutation.Data

    /**
     * createdAt is the only nullable field of the created post.
     */
    data class CreatePost(val title: String, val id: String, val createdAt: String?)
}
