package app.feed.queries

import app.api.UserDeleteType
import N3.s_2
import N3.y_2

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
