/*
 * Builds the selection for a quiz's parent categories, fetching each category's id plus two levels
 * of ancestor ids. The quiz root field takes its id argument from VariableBuilder, and each list
 * is declared after the lists it nests.
 */
package app.feed.queries

import app.api.CategoryType
import app.api.QuizType
import app.api.StringType
import app.community.tags.ScalarFieldFactory
import app.feed.queries.VariableFactory as VariableBuilder
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object CategorySelections {
    val idFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("_id", ScalarFieldFactory.createField(StringType.type, "_id", "name", "type")).build()
    )

    val parentFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("_id", ScalarFieldFactory.createField(StringType.type, "_id", "name", "type")).build(),
        CompiledField.Builder("parent", CategoryType.type).selections(idFields).build()
    )

    /**
     * Nesting parentFields here gives three ids per parentCategories element: its own _id,
     * parent._id and parent.parent._id. Ancestors above that are not selected.
     */
    val grandparentFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("_id", ScalarFieldFactory.createField(StringType.type, "_id", "name", "type")).build(),
        CompiledField.Builder("parent", CategoryType.type).selections(parentFields).build()
    )

    val parentCategories: List<CompiledSelection> = listOf(
        CompiledField.Builder("parentCategories", ListTypeFactory.createListType(CategoryType.type, "parentCategories", "name", "type")).selections(grandparentFields).build()
    )

    /**
     * parentCategories is the only selection under quiz, so no other quiz field is returned.
     */
    val quizFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "quiz",
            type = QuizType.type
        ).arguments(
            listOf(
                CompiledArgument.Builder("id", VariableBuilder.create("quiz", "name", QuizType.type, "type", "quizId")).build()
            )
        ).selections(parentCategories).build()
    )
}
