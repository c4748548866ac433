/*
 * Describes the Apollo selection tree for a category's child categories and the courses in them.
 * category(idOrPath) returns _id, title and childrenDataV2, and each child gives _id, title,
 * lessons and quizzes. Lessons select post fields with an author block, and quizzes select
 * exercise fields, scores and an author block. Each list is built from the ones declared above it,
 * and categorySelections is the root that a query would hand to Apollo.
 */
package app.feed.queries

import app.api.AccessType
import app.api.AuthorType
import app.api.BooleanType
import app.api.CategoryType
import app.api.IntType
import app.api.LessonType
import app.api.QuizType
import app.api.Status
import app.api.StringType
import app.community.tags.FieldTypeFactory
import app.feed.queries.VariableFactory
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object CourseSelections {
    /**
     * These author fields are attached to each lesson through postSelections, and authorSelections
     * below lists the same four fields for quizzes.
     */
    val userSelections : List<CompiledSelection> = listOf(
        CompiledField.Builder("id", FieldTypeFactory.createFieldType(StringType.type, "id", "name", "type")).build(),
        CompiledField.Builder("userName", StringType.type).build(),
        CompiledField.Builder("avatar", StringType.type).build(),
        CompiledField.Builder("verified", FieldTypeFactory.createFieldType(BooleanType.type, "verified", "name", "type")).build(),
    )
    /**
     * Fields for one lesson entry. It references userSelections, so it must come after that list:
     * object properties initialize in declaration order, and an earlier use would see null.
     */
    val postSelections : List<CompiledSelection> = listOf(
        CompiledField.Builder("_id", FieldTypeFactory.createFieldType(StringType.type, "_id", "name", "type")).build(),
        CompiledField.Builder("status", Status.type).build(),
        CompiledField.Builder("title", FieldTypeFactory.createFieldType(StringType.type, "title", "name", "type")).build(),
        CompiledField.Builder("accessType", AccessType.type).build(),
        CompiledField.Builder("html", FieldTypeFactory.createFieldType(StringType.type, "html", "name", "type")).build(),
        CompiledField.Builder("author",AuthorType.type).selections(userSelections).build()
    )

    val authorSelections : List<CompiledSelection> = listOf(
        CompiledField.Builder("id", FieldTypeFactory.createFieldType(StringType.type, "id", "name", "type")).build(),
        CompiledField.Builder("userName", StringType.type).build(),
        CompiledField.Builder("avatar", StringType.type).build(),
        CompiledField.Builder("verified", FieldTypeFactory.createFieldType(BooleanType.type, "verified", "name", "type")).build(),
    )

    /**
     * Fields for one quiz entry: exerciseList is a plain list of strings, while maximalScore and
     * successScore are typed through FieldTypeFactory with IntType.
     */
    val exerciseSelections : List<CompiledSelection> = listOf(
        CompiledField.Builder("_id", FieldTypeFactory.createFieldType(StringType.type, "_id", "name", "type")).build(),
        CompiledField.Builder("status", Status.type).build(),
        CompiledField.Builder("title", FieldTypeFactory.createFieldType(StringType.type, "title", "name", "type")).build(),
        CompiledField.Builder("accessType", AccessType.type).build(),
        CompiledField.Builder("exerciseList", StringType.type.list()).build(),
        CompiledField.Builder("maximalScore", FieldTypeFactory.createFieldType(IntType.type, "maximalScore", "name", "type")).build(),
        CompiledField.Builder("successScore", FieldTypeFactory.createFieldType(IntType.type, "successScore", "name", "type")).build(),
        CompiledField.Builder("author",AuthorType.type).selections(authorSelections).build()
    )

    /**
     * One course object: lessons pulls in postSelections and quizzes pulls in exerciseSelections,
     * so changing either inner list changes what every course returns.
     */
    val courseSelections : List<CompiledSelection> = listOf(
        CompiledField.Builder("_id", FieldTypeFactory.createFieldType(StringType.type, "_id", "name", "type")).build(),
        CompiledField.Builder("title",StringType.type).build(),
        CompiledField.Builder("lessons",ListTypeFactory.createListType(LessonType.type, "lessons", "name", "type")).selections(postSelections).build(),
        CompiledField.Builder("quizzes",ListTypeFactory.createListType(QuizType.type, "quizzes", "name", "type")).selections(exerciseSelections).build()
    )

    /**
     * Unlike the other _id fields, this one is declared non-null directly with notNull().
     * childrenDataV2 carries a fixed search argument of status PUBLISHED and platform MOBILE, so
     * only such children are requested.
     */
    val childrenSelections : List<CompiledSelection> = listOf(
            CompiledField.Builder("_id",StringType.type.notNull()).build(),
            CompiledField.Builder("title",StringType.type).build(),
            CompiledField.Builder("childrenDataV2",ListTypeFactory.createListType(CategoryType.type, "childrenDataV2", "name", "type")).arguments(listOf(
                CompiledArgument.Builder(
                    "search", mapOf("status" to "PUBLISHED", "platform" to "MOBILE")).build()
            )).selections(courseSelections).build()
        )

    /**
     * Root field: category is looked up by an idOrPath argument whose value comes from
     * VariableFactory with parentId as its last argument, and its selections are
     * childrenSelections.
     */
    val categorySelections : List<CompiledSelection> = listOf(CompiledField.Builder("category",CategoryType.type).arguments(listOf(CompiledArgument.Builder("idOrPath",VariableFactory.createVariable("category", "name", CategoryType.type, "type", "parentId")).build())).selections(childrenSelections).build())
}
