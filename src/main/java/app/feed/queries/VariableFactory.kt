package app.feed.queries

import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CompiledVariable

object VariableFactory {
    // Builds a variable reference named after the first argument.
    fun createVariable(name: String, value: String, type: String): CompiledVariable {
        // For example, createVariable("postId", "id", "name") yields CompiledVariable("postId").
        return CompiledVariable(name)
    }

    // Builds a variable reference named after the last argument; the field name, its type and the
    // labels name the field the variable is given to.
    fun createVariable(fieldName: String, nameLabel: String, type: CompiledType, typeLabel: String, name: String): CompiledVariable =
        CompiledVariable(name)

    fun create(fieldName: String, nameLabel: String, type: CompiledType, typeLabel: String, name: String): CompiledVariable =
        createVariable(fieldName, nameLabel, type, typeLabel, name)
}
