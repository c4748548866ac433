package app.feed.queries

import app.api.StringType
import app.api.UserType
import app.feed.queries.VariableFactory as TypedVariableFactory
import com.apollographql.apollo3.api.CompiledArgument as q_2
import com.apollographql.apollo3.api.CompiledField as s_2
import com.apollographql.apollo3.api.CompiledSelection as y_2

object UserQueryFields {
    val firstNameSelections: List<y_2> = listOf(
        s_2(
            "firstName",
            StringType.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        )
    )

    /**
     * This entry nests firstNameSelections. Object properties initialize top to bottom, so that
     * list must stay declared above this one.
     */
    val userSelections: List<y_2> = listOf(
        s_2(
            "user",
            UserType.type,
            null,
            emptyList(),
            listOf(
                q_2(
                    TypedVariableFactory.create("user", "name", UserType.type, "type", "client"),
                    "client"
                ),
                q_2("Android", "platform")
            ),
            firstNameSelections
        )
    )
}
