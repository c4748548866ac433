/*
 * Selects, for one lesson given by id, its parentCategories list with up to three levels of _id:
 * each category's own id, its parent's, and that parent's parent. Depth comes only from how the
 * lists wrap each other, so reaching one level further means adding another list that wraps
 * parentNestedFields.
 */
package app.feed.queries

import app.feed.queries.GraphQLTypes.Argument
import app.feed.queries.fragmentField as Field
import app.feed.queries.fragmentListType as ListType
import app.feed.queries.inlineFragment as InlineFragment
import app.api.CategoryType
import app.api.LessonType
import app.api.StringType
import app.community.tags.ScalarFieldFactory

/**
 * GraphQL field selections for fetching parent categories.
 */
object ParentCategoryFragments {

    /**
     * Innermost level: only _id is selected, so the parent chain stops here.
     */
    val idFields = listOf(
        Field("_id", ScalarFieldFactory.createField(StringType, "_id", "name", "type")),
    )

    /**
     * Middle level: a category's _id plus its parent reduced to idFields.
     */
    val parentFields = listOf(
        Field("_id", ScalarFieldFactory.createField(StringType, "_id", "name", "type")),
        Field("parent", CategoryType, subfields = idFields),
    )

    /**
     * Example of the full nesting: this selects category._id, category.parent._id and
     * category.parent.parent._id.
     */
    val parentNestedFields = listOf(
        Field("_id", ScalarFieldFactory.createField(StringType, "_id", "name", "type")),
        Field("parent", CategoryType, subfields = parentFields),
    )

    /**
     * Each element of the parentCategories list, typed through ListTypeFactory from CategoryType,
     * gets the three-level selection above.
     */
    val parentCategoryFields = listOf(
        Field(
            "parentCategories",
            ListTypeFactory.createListType(
                type = CategoryType,
                name = "parentCategories",
                name1 = "name",
                type1 = "type",
            ),
            subfields = parentNestedFields,
        ),
    )

    /**
     * Root selection: the lesson field's id argument is a variable built by ObjectVariableFactory
     * from "lesson", LessonType and "lessonId".
     */
    val lessonRefFields = listOf(
        Field(
            "lesson",
            LessonType,
            arguments = listOf(
                Argument(
                    ObjectVariableFactory.createVariable(
                        "lesson",
                        "name",
                        LessonType,
                        "type",
                        "lessonId",
                    ),
                    "id",
                ),
            ),
            subfields = parentCategoryFields,
        ),
    )
}
