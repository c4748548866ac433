/*
 * Builds the selection for fetching a user's userName by client.
 */
package app.feed.queries

import app.api.StringType
import app.api.UserType
import app.feed.queries.VariableFactory as VariableBuilder
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object UserQuery {
    val userNameFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("userName", StringType.type).build()
    )

    /**
     * The client argument is built by VariableBuilder.create, while platform is the fixed literal
     * Android, so every request built from this selection sends that platform.
     */
    val userFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "user",
            type = UserType.type
        ).arguments(
            listOf(
                CompiledArgument.Builder("client", VariableBuilder.create("user", "name", UserType.type, "type", "client")).build(),
                CompiledArgument.Builder("platform", "Android").build()
            )
        ).selections(userNameFields).build()
    )
}
