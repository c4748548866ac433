/*
 * Describes the userPatchv2 field, which sends one input argument bound to a variable and reads
 * back only userName.
 */
package app.feed.queries

import app.api.StringType
import app.api.UserType

object UserQueries {
    /**
     * userName has no not-null wrapper, so the returned name may be null.
     */
    val userNameSelections = listOf(
        makeField(
            name = "userName",
            type = StringType.type,
        ),
    )

    val userPatchMutation = listOf(
        makeField(
            name = "userPatchv2",
            type = UserType.type,
            arguments = listOf(
                makeArgument(
                    name = "input",
                    value = "input".makeVariable(
                        type = UserType.type,
                        name = "userPatchv2"
                    )
                )
            ),
            selections = userNameSelections
        )
    )
}
