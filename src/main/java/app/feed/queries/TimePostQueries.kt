/*
 * Describes the timePost field, which sends six arguments and reads back only the _id of the
 * result. Five of the arguments are bound to variables through makeVariable, and learningCategorie
 * is always sent as a null literal.
 */
package app.feed.queries

import app.api.StringType
import app.api.TimeType

object TimePostQueries {

    /**
     * Only _id is selected, so no other field of the result reaches callers.
     */
    val idSelections = listOf(makeField("_id", StringType.type))

    val timePostQuery = listOf(
        makeField(
            alias = null,
            name = "timePost",
            type = TimeType.type,
            selections = idSelections,
            arguments = listOf(
                makeArgument(
                    name = "endTimestamp",
                    value = "endTimestamp".makeVariable("timePost", TimeType.type)
                ),
                makeArgument(name = "learningCategorie", value = null),
                makeArgument(
                    name = "learningProduct",
                    value = "product".makeVariable("learningProduct")
                ),
                makeArgument(name = "learningType", value = "learningType".makeVariable()),
                makeArgument(
                    name = "startTimestamp",
                    value = "startTimestamp".makeVariable()
                ),
                makeArgument(name = "userID", value = "userSsoId".makeVariable("userID")),
            ),
        ),
    )

}
