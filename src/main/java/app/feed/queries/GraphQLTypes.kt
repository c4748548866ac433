package app.feed.queries

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

typealias Field = CompiledField

typealias Variable = CompiledVariable

/**
 * Builders for the compiled selections of the operations in this package, over Apollo's
 * CompiledField, CompiledArgument and CompiledVariable.
 */
object GraphQLTypes {
    fun Field(
        name: String,
        type: CompiledType,
        alias: String? = null,
        arguments: List<CompiledArgument> = emptyList(),
        selections: List<CompiledSelection> = emptyList(),
    ): CompiledField = makeField(name, type, alias, arguments, selections)

    fun Argument(value: Any?, name: String): CompiledArgument = makeArgument(name, value)

    fun Variable(name: String): CompiledVariable = CompiledVariable(name)
}

fun makeField(
    name: String,
    type: CompiledType,
    alias: String? = null,
    arguments: List<CompiledArgument> = emptyList(),
    selections: List<CompiledSelection> = emptyList(),
): CompiledField = CompiledField.Builder(name, type)
    .alias(alias)
    .arguments(arguments)
    .selections(selections)
    .build()

fun makeArgument(name: String, value: Any?): CompiledArgument = CompiledArgument.Builder(name, value).build()

/**
 * A variable reference named by this string; name and type say which field it is given to.
 */
fun String.makeVariable(name: String? = null, type: CompiledType? = null): CompiledVariable = CompiledVariable(this)

fun CompiledType.makeNotNullField(): CompiledNotNullType = notNull()

fun CompiledType.makeListField(): CompiledListType = list()

/**
 * The facet-list type of FacetsFieldFactory: a non-null list of non-null values of this type.
 */
fun ObjectType.makeFacetsField(): CompiledNotNullType = FacetsFieldFactory.makeFacetsField(this, "", "name", "type")

/**
 * Gives the list type of an object type.
 */
class ListType {
    companion object {
        fun ofType(type: CompiledType): CompiledListType = type.list()
    }
}
