/*
 * Asks the server only for the user's firstName. The client value is passed as a variable, and the
 * platform is fixed to Android in the query text. Apollo writes the variables through
 * serializeVariables and decodes the reply with adapter(). rootField takes its cache selections
 * from UserQueryFields.
 */
package app.community.graphql

import app.api.QueryRootType
import app.feed.queries.UserQueryFields
import app.graphql.adapter.UserWrapperAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

// Selects only `user.firstName` for the given client.
data class UserFirstNameQuery(
    val client: String,
) : Query<UserFirstNameQuery.Data> {
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryRootType.type)
            .selections(UserQueryFields.userSelections)
            .build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // The key written here has to equal $client in document(), because the server binds
        // variables by name.
        writer.name("client")
        StringAdapter.toJson(writer, customScalarAdapters, client)
    }

    /**
     * The unbuffered object adapter must build a Data whose only content is user.firstName.
     */
    override fun adapter(): Adapter<Data> = UserWrapperAdapter.obj(false)

    /**
     * Persisted-query id paired with document(), so editing the text without a new id makes the
     * two disagree.
     */
    override fun id(): String = "1e9d7203ac607bea209e8200cde37a086dd6655cd4086b82ac47cf42d460d69c"

    override fun document(): String = "query UserFirstNameQuery(\$client: String!) { user(client: \$client, platform: Android) { firstName } }"

    override fun name(): String = "UserFirstNameQuery"

    data class Data(
        val user: User?,
    ) : Query.Data

    /**
     * firstName is nullable, so an absent name decodes as null instead of failing.
     */
    data class User(
        val firstName: String?,
    )
}
