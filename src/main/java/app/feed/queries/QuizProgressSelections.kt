/*
 * Builds the selection for a paginated quiz progress listing. The root field quizProgressV2 nests
 * paginatedFields, which pairs a data field of progress records with a pagination field holding
 * offset and total. Each progress record in turn nests its quiz's scores. Field types come from a
 * mix of direct api types and the ScalarFieldFactory, EnumFieldFactory, FacetsFieldFactory and
 * ObjectFieldFactory helpers. Lists are declared after the lists they nest, so each is built
 * before use.
 */
package app.feed.queries

import app.api.Gender
import app.api.IntType
import app.api.Level
import app.api.OffsetPaginationType
import app.api.Platform
import app.api.ProgressState
import app.api.QuizDataType
import app.api.QuizProgressType
import app.api.QuizType
import app.api.StringType
import app.community.tags.ObjectFieldFactory
import app.community.tags.ScalarFieldFactory
import app.feed.queries.VariableFactory as VariableBuilder
import app.feed.queries.VariableFactory
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object QuizProgressSelections {
    /**
     * Only the two score fields are read from the nested quiz, not its id or title.
     */
    val scoreFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("successScore", ScalarFieldFactory.createField(IntType.type, "successScore", "name", "type")).build(),
        CompiledField.Builder("maximalScore", ScalarFieldFactory.createField(IntType.type, "maximalScore", "name", "type")).build()
    )

    val progressFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", ScalarFieldFactory.createField(IntType.type, "id", "name", "type")).build(),
        CompiledField.Builder("gutenberg_uuid", StringType.type).build(),
        CompiledField.Builder("section", Gender.type).build(),
        CompiledField.Builder("type", Level.type).build(),
        CompiledField.Builder("score", IntType.type).build(),
        CompiledField.Builder("status", EnumFieldFactory.createField(ProgressState.type, "status", "name", "type")).build(),
        CompiledField.Builder("created_at", ScalarFieldFactory.createField(StringType.type, "created_at", "name", "type")).build(),
        CompiledField.Builder("product", Platform.type).build(),
        CompiledField.Builder("quiz", QuizType.type).selections(scoreFields).build()
    )

    /**
     * Page metadata holds only offset and total. The page size is not selected here; it is fixed
     * at 20 in the arguments of quizProgressFields.
     */
    val pageInfoFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("offset", ScalarFieldFactory.createField(IntType.type, "offset", "name", "type")).build(),
        CompiledField.Builder("total", ScalarFieldFactory.createField(IntType.type, "total", "name", "type")).build()
    )

    val paginatedFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "data",
            type = FacetsFieldFactory.makeFacetsField(QuizDataType.type, "data", "name", "type")
        ).selections(progressFields).build(),
        CompiledField.Builder(
            name = "pagination",
            type = ObjectFieldFactory.createField(OffsetPaginationType.type, "pagination", "name", "type")
        ).selections(pageInfoFields).build()
    )

    /**
     * This field takes four arguments. created_after and page are bound through
     * VariableBuilder.create and VariableFactory.createVariable, which is the same factory under
     * its alias and under its own name. perPage is fixed at 20 and products at six literal values,
     * so changing either means editing this list.
     */
    val quizProgressFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "quizProgressV2",
            type = QuizProgressType.type
        ).arguments(
            listOf(
                CompiledArgument.Builder("created_after", VariableBuilder.create("quizProgressV2", "name", QuizProgressType.type, "type", "createdAfter")).build(),
                CompiledArgument.Builder("page", VariableFactory.createVariable("page", "page", "name")).build(),
                CompiledArgument.Builder("perPage", 20).build(),
                CompiledArgument.Builder("products", listOf("superbac", "superbrevet", "college", "lycee", "primaire", "bts")).build()
            )
        ).selections(paginatedFields).build()
    )
}
