/*
 * Describes a paged lessonProgress list query in which every entry selects progressFields. The
 * list takes its page and updated_after values from variables, while perPage and the product list
 * are written into the selection as constants.
 */
package app.feed.queries

import app.feed.queries.GraphQLTypes.Argument
import app.feed.queries.fragmentField as Field
import app.feed.queries.fragmentListType as ListType
import app.feed.queries.inlineFragment as InlineFragment
import app.api.Gender
import app.api.IntType
import app.api.LessonProgressType
import app.api.Platform
import app.api.ProgressState
import app.api.StringType
import app.community.tags.ScalarFieldFactory

/**
 * GraphQL field selections for lesson progress data.
 */
object LessonProgressFragments {

    /**
     * Per-entry fields; status goes through EnumFieldFactory with ProgressState, while section and
     * product pass the Gender and Platform types as they stand.
     */
    val progressFields = listOf(
        Field("id", ScalarFieldFactory.createField(IntType, "id", "name", "type")),
        Field("gutenberg_uuid", StringType),
        Field("status", EnumFieldFactory.createField(ProgressState, "status", "name", "type")),
        Field("section", Gender),
        Field("product", Platform),
    )

    /**
     * perPage is fixed at 20 and products at six values, so every request built from this list
     * uses them; only page and updated_after vary between calls.
     */
    val lessonProgressFields = listOf(
        Field("lessonProgress", ListTypeFactory.createListType(
            type = LessonProgressType,
            name = "lessonProgress",
            name1 = "name",
            type1 = "type",
        ), arguments = listOf(
            Argument(VariableFactory.createVariable("page", "page", "name"), "page"),
            Argument(20, "perPage"),
            Argument(listOf("superbac", "superbrevet", "college", "lycee", "primaire", "bts"), "products"),
            Argument(VariableFactory.createVariable("updatedAfter", "updated_after", "name"), "updated_after"),
        ), subfields = progressFields),
    )
}
