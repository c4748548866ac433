/*
 * Describes a user query that reads only the email of the returned user.
 */
package app.feed.queries

import app.api.UserType
import app.api.StringType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object UserSelections {
    val emailSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder(
        name = "email",
        type = StringType.type.notNull()
      ).build()
    )

    /**
     * client is bound to the operation variable of that name, while platform is fixed to the
     * literal Android. user is nullable, so the response may carry null, and when present it
     * yields only a non-null email.
     */
    val userSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder(
        name = "user",
        type = UserType.type
      ).arguments(
        listOf(
          CompiledArgument("client", CompiledVariable("client")),
          CompiledArgument("platform", "Android")
        )
      ).selections(emailSelections).build()
    )

}
