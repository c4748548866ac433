/*
 * Converts QuizParentCategoriesQuery.Quiz, whose one field is an optional list of optional parent
 * categories. Each element is decoded by IdParentWrapperAdapter. It reads the next name before the
 * loop and again at the end of each pass, which has the same effect as calling selectName inside
 * the when.
 */
package app.graphql.adapter

import app.community.graphql.QuizParentCategoriesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ParentCategoriesAdapter : Adapter<QuizParentCategoriesQuery.Quiz> {
    val RESPONSE_NAMES: List<String> = listOf(
        "parentCategories"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): QuizParentCategoriesQuery.Quiz {
        var parentCategories: List<QuizParentCategoriesQuery.ParentCategory?>? = null

        var responseName = reader.selectName(RESPONSE_NAMES)

        loop@ while (true) {
            when (responseName) {
                // The chain reads outward. The outer nullable() accepts JSON null for the whole
                // list, list() reads the array, and the inner nullable() lets single entries be
                // null. So [null, {...}] gives a two-element list whose first item is null.
                0 -> parentCategories = IdParentWrapperAdapter.obj().nullable().list().nullable().fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break@loop
            }

            responseName = reader.selectName(RESPONSE_NAMES)
        }

        // No field is required here, so a missing key simply leaves parentCategories null.
        return QuizParentCategoriesQuery.Quiz(
            parentCategories = parentCategories
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: QuizParentCategoriesQuery.Quiz
    ) {
        writer.name("parentCategories")
        IdParentWrapperAdapter.obj().nullable().list().nullable().toJson(
            writer,
            customScalarAdapters,
            value.parentCategories
        )
    }
}
