/*
 * Implements Apollo's Query contract by hand for a single user lookup, keyed by the client
 * variable with the platform fixed to Android in the text. At run time Apollo calls
 * serializeVariables to write the variables and sends id() or document(). It then decodes the
 * reply through adapter() into Data, while rootField supplies the selections used to normalize the
 * cache.
 */
package app.community.graphql

import app.feed.queries.UserQuery
import app.graphql.adapter.UserRefAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.api.QueryRootType

// Selects only `user.userName` for the given client.
data class PseudoQuery(
    val client: String,
) : Query<PseudoQuery.Data> {
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryRootType.type)
            .selections(UserQuery.userFields)
            .build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // This name must match $client in document(), or the server sees the variable as missing.
        writer.name("client")
        StringAdapter.toJson(writer, customScalarAdapters, client)
    }

    /**
     * obj(false) wraps the adapter as an unbuffered object adapter, which reads fields in the
     * order they arrive.
     */
    override fun adapter(): Adapter<Data> = UserRefAdapter.obj(false)

    /**
     * Operation id used for persisted queries in place of the full text, so it has to change
     * whenever document() changes.
     */
    override fun id(): String = "4f37f76c228d1e9868a075a4e1aafd3e349593f3ee11b9af5d1320232ff7aaa7"

    override fun document(): String = "query PseudoQuery(\$client: String!) { user(client: \$client, platform: Android) { userName } }"

    override fun name(): String = "PseudoQuery"

    /**
     * user is nullable, so a reply with no user can still produce a Data instance.
     */
    data class Data(
        val user: User?,
    ) : Query.Data

    data class User(
        val userName: String?,
    )
}
