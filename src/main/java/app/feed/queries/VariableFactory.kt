package app.feed.queries

import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CompiledVariable as A_2

object VariableFactory {
    // Builds a variable reference named after the first argument.
    fun createVariable(name: String, value: String, type: String): A_2 {
        // For example, createVariable("postId", "id", "name") yields A_2("postId").
        return A_2(name)
    }

    // Builds a variable reference named after the last argument; the field name, its type and the
    // labels name the field the variable is given to.
    fun createVariable(fieldName: String, nameLabel: String, type: CompiledType, typeLabel: String, name: String): A_2 =
        A_2(name)

    fun create(fieldName: String, nameLabel: String, type: CompiledType, typeLabel: String, name: String): A_2 =
        createVariable(fieldName, nameLabel, type, typeLabel, name)
}
