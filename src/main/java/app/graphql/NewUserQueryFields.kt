package app.graphql

import app.community.tags.StringFormatter
import app.feed.queries.VariableFactory
import com.apollographql.apollo3.api.CompiledArgument as q_2
import com.apollographql.apollo3.api.CompiledField as s_2
import com.apollographql.apollo3.api.CompiledSelection as y_2
import user.form.CustomScalar

object NewUserQueryFields {
    /**
     * isInterlocutorSchool and isUserTemp always get the constant true. The other four entries
     * each come from a variable. Unlike the other top-level entries here, the last list is empty.
     */
    val newUserV2Selections : List<y_2> = listOf(
        s_2(
            "newUserV2",
            StringFormatter.makeField(CustomScalar.scalarType, "newUserV2", "name", "type"),
            null,
            emptyList(),
            listOf(
                q_2(
                    VariableFactory.createVariable("appVersion", "botflow", "name"),
                    "botflow"
                ),
                q_2(
                    VariableFactory.createVariable("schoolIdList","interlocutor" , "name"),
                    "interlocutor"
                ),
                q_2(
                    true,
                    "isInterlocutorSchool"
                ),
                q_2(
                    true,
                    "isUserTemp"
                ),
                q_2(
                    VariableFactory.createVariable("session", "session", "name"),
                    "session"
                ),
                q_2(
                    VariableFactory.createVariable("user", "user", "name"),
                    "user"
                )
            ),
            emptyList()
        )
    )
}
