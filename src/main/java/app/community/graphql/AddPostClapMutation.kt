/*
 * Describes one GraphQL mutation that adds claps to a post. The constructor holds the two
 * variables, and serializeVariables writes them under the names that the document() text declares.
 * adapter() parses the reply into the nested Data, AddPostClaps and Post classes, and rootField()
 * supplies the compiled selection set used to read or write the result in the normalized cache.
 */
package app.community.graphql

import app.graphql.adapter.AddPostClapsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.feed.queries.AddPostClapsMutation
import app.api.MutationType

data class AddPostClapMutation(
    val postId: String,
    val clapCount: Int
) : Mutation<AddPostClapMutation.Data> {

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = MutationType.type)
        .selections(selections = AddPostClapsMutation.mutation)
        .build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Each name written here must match a $variable in document(); renaming only one side
        // leaves the variable unmatched in the request.
        writer.name("postId")
        StringAdapter.toJson(writer, customScalarAdapters, postId)
        writer.name("clapCount")
        IntAdapter.toJson(writer, customScalarAdapters, clapCount)
    }

    override fun adapter(): Adapter<Data> =
        AddPostClapsAdapter.obj(false)


    override fun id() = "16e41a3de5d0c7c070bc4aba0d6adb53d97f1c1f8bdddc908b68ddc8e3dd808c"

    override fun document() =
        "mutation AddPostClapMutation(\$postId: String!, \$clapCount: Int!) { addPostClaps(id: \$postId, count: \$clapCount) { post { clapCount } } }"

    override fun name() = "AddPostClapMutation"

    data class Data(
        val addPostClaps: AddPostClaps?
    ) : Mutation.Data

    data class AddPostClaps(
        val post: Post
    )

    data class Post(
        val clapCount: Int
    )

    typealias AddPostClapMutationData = Data
}
