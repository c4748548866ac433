/*
 * Defines the mutation that deletes a post by its id. It has a single string variable, and its
 * result carries only the value returned for deletePost.
 */
package app.community.graphql

import app.api.MutationType
import app.feed.queries.DeletePostSelections
import app.graphql.adapter.DeletePostDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class DeletePostMutation(
    val postId: String
) : Mutation<DeletePostMutation.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
        .selections(DeletePostSelections.deletePostSelections)
        .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("postId")
        // postId cannot be null in Kotlin, which matches the String! type declared in the
        // document.
        StringAdapter.toJson(writer, customScalarAdapters, postId)
    }

    override fun adapter(): Adapter<Data> =
        DeletePostDataAdapter.obj(false)

    override fun id(): String = "a160d827abb126da9c441e97e499b012ad317c41e28b689644f2cdcbf695fa68"

    /**
     * deletePost has no selection set, so it returns a scalar, and Data types it loosely.
     */
    override fun document(): String =
        """mutation DeletePostMutation($${"postId"}: String!) { deletePost(id: $${"postId"}) }"""

    override fun name(): String = "DeletePostMutation"

    /**
     * Any? holds whatever DeletePostDataAdapter reads for deletePost, including null.
     */
    data class Data(val deletePost: Any?) : Mutation.Data
}
