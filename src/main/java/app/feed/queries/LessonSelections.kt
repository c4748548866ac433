/*
 * Selects a category found by idOrPath, returning its _id together with lessons and quizzes
 * directly, without a childrenDataV2 layer or a title. Lessons select post fields plus an author
 * block, and quizzes select exercise fields, scores and an author block. Lists are declared
 * innermost first because object properties initialize top to bottom, and categorySelections is
 * the root.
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
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list

object LessonSelections {
    /**
     * Author block for lessons. authorSelections below holds the same four fields for quizzes, so
     * editing one leaves the other unchanged.
     */
    val userSelections : List<CompiledSelection> = listOf(
        CompiledField.Builder("id", FieldTypeFactory.createFieldType(StringType.type, "id", "name", "type")).build(),
        CompiledField.Builder("userName", StringType.type).build(),
        CompiledField.Builder("avatar", StringType.type).build(),
        CompiledField.Builder("verified", FieldTypeFactory.createFieldType(BooleanType.type, "verified", "name", "type")).build(),
    )
    /**
     * One lesson: status and accessType use their own schema types, while _id, title and html are
     * typed through FieldTypeFactory.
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
     * One quiz: exerciseList is a list of strings, and the two score fields are typed from IntType
     * through FieldTypeFactory.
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
     * Course fields as selected here omit title, so results from this tree carry only the id,
     * lessons and quizzes.
     */
    val courseSelections : List<CompiledSelection> = listOf(
        CompiledField.Builder("_id", FieldTypeFactory.createFieldType(StringType.type, "_id", "name", "type")).build(),
        CompiledField.Builder("lessons",ListTypeFactory.createListType(LessonType.type, "lessons", "name", "type")).selections(postSelections).build(),
        CompiledField.Builder("quizzes",ListTypeFactory.createListType(QuizType.type, "quizzes", "name", "type")).selections(exerciseSelections).build()
    )

    /**
     * The idOrPath value is a CompiledVariable named parentId, so the operation using this tree
     * must supply a variable with that name. courseSelections is applied straight to the category.
     */
    val categorySelections : List<CompiledSelection> = listOf(CompiledField.Builder("category",CategoryType.type).arguments(listOf(CompiledArgument.Builder("idOrPath",CompiledVariable("parentId")).build())).selections(courseSelections).build())
}
