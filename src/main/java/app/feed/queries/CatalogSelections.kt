/*
 * Builds nested Apollo compiled selection sets for a category lookup, working from the inside out.
 * userFields is nested under each exercise's author, exerciseFields under quizzes, and quizFields
 * under the category root field. That root field's idOrPath argument comes from VariableBuilder.
 * Each list is declared below every list it nests, so it is already built when it is referenced,
 * and moving a declaration above the list it uses would break that. The lists are read-only and
 * are referenced wherever they are nested.
 */
package app.feed.queries

import app.api.AccessType
import app.api.AuthorType
import app.api.BooleanType
import app.api.CategoryType
import app.api.IntType
import app.api.QuizType
import app.api.Status
import app.api.StringType
import app.community.tags.ScalarFieldFactory
import app.feed.queries.VariableFactory as VariableBuilder
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object CatalogSelections {
    /**
     * Author sub-selection. id and verified go through ScalarFieldFactory with the field name
     * repeated, while userName and avatar use StringType.type directly.
     */
    val userFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", ScalarFieldFactory.createField(StringType.type, "id", "name", "type")).build(),
        CompiledField.Builder("userName", StringType.type).build(),
        CompiledField.Builder("avatar", StringType.type).build(),
        CompiledField.Builder("verified", ScalarFieldFactory.createField(BooleanType.type, "verified", "name", "type")).build()
    )

    val exerciseFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("_id", ScalarFieldFactory.createField(StringType.type, "_id", "name", "type")).build(),
        CompiledField.Builder("status", Status.type).build(),
        CompiledField.Builder("title", ScalarFieldFactory.createField(StringType.type, "title", "name", "type")).build(),
        CompiledField.Builder("accessType", AccessType.type).build(),
        CompiledField.Builder("exerciseList", StringType.type.list()).build(),
        CompiledField.Builder("maximalScore", ScalarFieldFactory.createField(IntType.type, "maximalScore", "name", "type")).build(),
        CompiledField.Builder("successScore", ScalarFieldFactory.createField(IntType.type, "successScore", "name", "type")).build(),
        CompiledField.Builder("author", AuthorType.type).selections(userFields).build()
    )

    /**
     * Unlike the other ids, _id here is marked non-null with notNull() instead of passing through
     * ScalarFieldFactory.
     */
    val quizFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("_id", StringType.type.notNull()).build(),
        CompiledField.Builder("quizzes", ListTypeFactory.createListType(QuizType.type, "quizzes", "name", "type")).selections(exerciseFields).build()
    )

    /**
     * This is the single root field. Its one argument, idOrPath, is built by
     * VariableBuilder.create rather than given as a literal value.
     */
    val categoryFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "category",
            type = CategoryType.type
        ).arguments(
            listOf(
                CompiledArgument.Builder("idOrPath", VariableBuilder.create("category", "name", CategoryType.type, "type", "parentId")).build()
            )
        ).selections(quizFields).build()
    )
}
