/*
 * Holds the userDelete mutation's selections: one field with no arguments or sub-selections, which
 * root returns again.
 */
package app.feed.queries

import app.api.UserDeleteType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection as y_2

object UserDeleteSelections {
    val selections: List<y_2> = listOf(
        CompiledField.Builder("userDelete", UserDeleteType.type).build()
    )

    /** The operation's root selections. */
    val root: List<com.apollographql.apollo3.api.CompiledSelection> get() = selections
}
