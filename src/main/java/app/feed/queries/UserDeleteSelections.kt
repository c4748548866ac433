package app.feed.queries

import app.api.UserDeleteType
import com.apollographql.apollo3.api.CompiledField as s_2
import com.apollographql.apollo3.api.CompiledSelection as y_2

/**
 * Holds one userDelete entry with every list argument left empty.
 */
object UserDeleteSelections {
    val selections: List<y_2> = listOf(
        s_2(
            "userDelete",
            UserDeleteType.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        )
    )
}
