package app.feed.queries

import com.apollographql.apollo3.api.CompiledVariable

/**
 * Gives the value of an argument taken from an operation variable, as the generated selections
 * write `CompiledVariable(variable)`. The argument name and the label name it for the reader only.
 */
object ArgumentVariableFactory {
  fun createVariable(variable: String, argumentName: String, label: String): CompiledVariable =
    CompiledVariable(variable)
}
