/*
 * Builds the selection tree for looking up one category as nested constant lists. User fields sit
 * under each lesson's author, lesson fields sit under the lessons list, and that list sits under
 * the category field, whose idOrPath argument comes from a variable. Each list is built from lists
 * declared above it, so the order of declaration follows the nesting from the innermost level
 * outward.
 */
package app.feed.queries

import app.feed.queries.GraphQLTypes.Argument
import app.feed.queries.fragmentField as Field
import app.feed.queries.fragmentListType as ListType
import app.feed.queries.inlineFragment as InlineFragment
import app.api.AccessType
import app.api.AuthorType
import app.api.BooleanType
import app.api.CategoryType
import app.api.LessonType
import app.api.Status
import app.api.StringType
import app.community.tags.ScalarFieldFactory

/**
 * GraphQL field selections for category data.
 */
object CategoryFragments {

    /**
     * Selected for each lesson author; id and verified are built through ScalarFieldFactory from
     * their types and names, while userName and avatar pass StringType directly.
     */
    val userFields = listOf(
        Field("id", ScalarFieldFactory.createField(StringType, "id", "name", "type")),
        Field("userName", StringType),
        Field("avatar", StringType),
        Field("verified", ScalarFieldFactory.createField(BooleanType, "verified", "name", "type")),
    )

    /**
     * Per-lesson selection reused as the element selection of the lessons list below, with the
     * author narrowed to userFields.
     */
    val lessonContentFields = listOf(
        Field("_id", ScalarFieldFactory.createField(StringType, "_id", "name", "type")),
        Field("status", Status),
        Field("title", ScalarFieldFactory.createField(StringType, "title", "name", "type")),
        Field("accessType", AccessType),
        Field("html", ScalarFieldFactory.createField(StringType, "html", "name", "type")),
        Field("author", AuthorType, subfields = userFields),
    )

    /**
     * Pairs the course _id with its lessons list, whose type ListTypeFactory makes from LessonType
     * and the field name.
     */
    val courseLessonFields = listOf(
        Field("_id", ScalarFieldFactory.createField(StringType, "_id", "name", "type")),
        Field(
            "lessons",
            ListTypeFactory.createListType(
                type = LessonType,
                name = "lessons",
                name1 = "name",
                type1 = "type",
            ),
            subfields = lessonContentFields,
        ),
    )

    /**
     * Root selection: a single category field whose idOrPath argument is a variable built by
     * ObjectVariableFactory from "category", CategoryType and "parentId", with the course and
     * lesson fields hanging beneath it.
     */
    val categoryFields = listOf(
        Field(
            "category",
            CategoryType,
            arguments = listOf(
                Argument(
                    ObjectVariableFactory.createVariable(
                        "category",
                        "name",
                        CategoryType,
                        "type",
                        "parentId",
                    ),
                    "idOrPath",
                ),
            ),
            subfields = courseLessonFields,
        ),
    )
}
