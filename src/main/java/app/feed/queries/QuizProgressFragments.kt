/*
 * Assembles the selection for the quizProgressV2 query: a paged result whose data entries each
 * carry a score, status, result and quiz, and whose pagination carries the total. The quiz in turn
 * selects its scores, exercise list, parent categories and related activities, with the activities
 * narrowed by an inline fragment to Lesson. The lists are built bottom-up, each from those
 * declared above it, and root exposes the outermost one.
 */
package app.feed.queries

import app.feed.queries.GraphQLTypes.Argument
import app.feed.queries.fragmentField as Field
import app.feed.queries.fragmentListType as ListType
import app.feed.queries.inlineFragment as InlineFragment
import app.api.CategoryType
import app.api.IntType
import app.api.OffsetPaginationType
import app.api.ProgressState
import app.api.QuizDataType
import app.api.QuizProgressType
import app.api.QuizType
import app.api.RelatedActivityType
import app.api.ResultEnum
import app.api.Status
import app.api.StringType
import app.community.tags.ObjectFieldFactory
import app.community.tags.ScalarFieldFactory

/**
 * GraphQL field selections for quiz progress data (quizProgressV2 query).
 */
object QuizProgressFragments {

    /**
     * Each parent category of a quiz contributes only its _id and title.
     */
    val parentCategoriesSelections = listOf(
        Field("_id", ScalarFieldFactory.createField(StringType, "_id", "name", "type")),
        Field("title", StringType),
    )

    val lessonFields = listOf(
        Field("_id", ScalarFieldFactory.createField(StringType, "_id", "name", "type")),
        Field("status", Status),
        Field("title", ScalarFieldFactory.createField(StringType, "title", "name", "type")),
    )

    /**
     * __typename is requested next to the fragment so every related activity reports its concrete
     * type; only entries of type Lesson also get the _id, status and title from lessonFields.
     */
    val lessonTypeFields = listOf(
        Field("__typename", ScalarFieldFactory.createField(StringType, "__typename", "name", "type")),
        InlineFragment("Lesson", listOf("Lesson"), lessonFields),
    )

    /**
     * Quiz-level fields; maximalScore and successScore are ints, and exerciseList is a plain list
     * of strings with no subfields.
     */
    val lessonDetailFields = listOf(
        Field("_id", ScalarFieldFactory.createField(StringType, "_id", "name", "type")),
        Field("status", Status),
        Field("title", ScalarFieldFactory.createField(StringType, "title", "name", "type")),
        Field("maximalScore", ScalarFieldFactory.createField(IntType, "maximalScore", "name", "type")),
        Field("successScore", ScalarFieldFactory.createField(IntType, "successScore", "name", "type")),
        Field("exerciseList", ListType(StringType)),
        Field(
            "parentCategories",
            ListTypeFactory.createListType(
                type = CategoryType,
                name = "parentCategories",
                name1 = "name",
                type1 = "type",
            ),
            subfields = parentCategoriesSelections,
        ),
        Field(
            "relatedActivitiesData",
            ListType(RelatedActivityType),
            subfields = lessonTypeFields,
        ),
    )

    /**
     * One quiz result entry; status uses EnumFieldFactory with ProgressState, while result passes
     * ResultEnum directly.
     */
    val quizResultFields = listOf(
        Field("id", ScalarFieldFactory.createField(IntType, "id", "name", "type")),
        Field("score", IntType),
        Field("status", EnumFieldFactory.createField(ProgressState, "status", "name", "type")),
        Field("result", ResultEnum),
        Field("quiz", QuizType, subfields = lessonDetailFields),
    )

    val paginationTotalFields = listOf(
        Field("total", ScalarFieldFactory.createField(IntType, "total", "name", "type")),
    )

    /**
     * The types of data and pagination come from FacetsFieldFactory and ObjectFieldFactory, and
     * pagination selects only total.
     */
    val quizDataFields = listOf(
        Field("data", FacetsFieldFactory.makeFacetsField(QuizDataType, "data", "name", "type"), subfields = quizResultFields),
        Field("pagination", ObjectFieldFactory.createField(OffsetPaginationType, "pagination", "name", "type"), subfields = paginationTotalFields),
    )

    /**
     * only_last_results, a sort of created_at descending and type "standard" are fixed; page,
     * perPage, product and result come from variables, each named after its argument.
     */
    val quizProgressFields = listOf(
        Field("quizProgressV2", QuizProgressType, arguments = listOf(
            Argument(true, "only_last_results"),
            Argument(VariableFactory.createVariable("page", "page", "name"), "page"),
            Argument(VariableFactory.createVariable("perPage", "perPage", "name"), "perPage"),
            Argument(VariableFactory.createVariable("product", "product", "name"), "product"),
            Argument(VariableFactory.createVariable("result", "result", "name"), "result"),
            Argument(mapOf("created_at" to "desc"), "sort"),
            Argument("standard", "type"),
        ), subfields = quizDataFields),
    )

    /**
     * The root selections of GetLastQuizzesByResultTypeQuery.
     */
    val root get() = quizProgressFields
}
