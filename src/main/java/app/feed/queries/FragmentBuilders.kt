package app.feed.queries

import app.api.AccessType
import app.api.AuthorType
import app.api.BooleanType
import app.api.CategoryType
import app.api.Gender
import app.api.IntType
import app.api.LessonProgressType
import app.api.LessonType
import app.api.OffsetPaginationType
import app.api.Platform
import app.api.ProgressState
import app.api.QuizDataType
import app.api.QuizProgressType
import app.api.QuizType
import app.api.RelatedActivityType
import app.api.ResultEnum
import app.api.Status
import app.api.StringType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/*
 * Builders of the fragment selections (CategoryFragments, ParentCategoryFragments, LessonProgressFragments,
 * QuizProgressFragments), which name a schema type by its app.api holder (StringType, Status, ...) and call
 * these under the names Field, ListType and InlineFragment (import aliases) and through the factories below.
 */

/**
 * The compiled type a schema type holder of app.api stands for (its `type`); a compiled type is itself.
 */
fun compiledTypeOf(type: Any): CompiledType = when (type) {
    is CompiledType -> type
    is StringType -> StringType.type
    is IntType -> IntType.type
    is BooleanType -> BooleanType.type
    is AuthorType -> AuthorType.type
    is CategoryType -> CategoryType.type
    is LessonType -> LessonType.type
    is LessonProgressType -> LessonProgressType.type
    is OffsetPaginationType -> OffsetPaginationType.type
    is QuizType -> QuizType.type
    is QuizDataType -> QuizDataType.type
    is QuizProgressType -> QuizProgressType.type
    is RelatedActivityType -> RelatedActivityType.type
    is Status.Companion -> Status.type
    is AccessType.Companion -> AccessType.type
    is ResultEnum.Companion -> ResultEnum.type
    is Gender.Companion -> Gender.type
    is Platform.Companion -> Platform.type
    is ProgressState.Companion -> ProgressState.type
    else -> throw IllegalArgumentException("No compiled type for $type")
}

/**
 * A field of the given type with its arguments and sub-selections.
 */
fun fragmentField(
    name: String,
    type: Any,
    arguments: List<CompiledArgument> = emptyList(),
    subfields: List<CompiledSelection> = emptyList(),
): CompiledField = makeField(name, compiledTypeOf(type), null, arguments, subfields)

/**
 * A list of the given type.
 */
fun fragmentListType(type: Any): CompiledListType = compiledTypeOf(type).list()

/**
 * An inline fragment `... on typeCondition` over the given possible types.
 */
fun inlineFragment(typeCondition: String, possibleTypes: List<String>, selections: List<CompiledSelection>): CompiledFragment =
    CompiledFragment.Builder(typeCondition, possibleTypes).selections(selections).build()

/**
 * An enum field that is never null.
 */
object EnumFieldFactory {
    fun createField(type: Any, name: String, nameLabel: String, typeLabel: String): CompiledNotNullType =
        compiledTypeOf(type).notNull()
}

/**
 * A variable reference named by the last argument; the field name, the labels and the type name the field it is
 * given to.
 */
object ObjectVariableFactory {
    fun createVariable(fieldName: String, nameLabel: String, type: Any, typeLabel: String, name: String): CompiledVariable =
        CompiledVariable(name)
}
