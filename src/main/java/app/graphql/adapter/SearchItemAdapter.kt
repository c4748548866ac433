/*
 * Converts one quiz hit of the search query between JSON and SearchQuery.QuizHit. fromJson gathers
 * six keys by their index in RESPONSE_NAMES and builds the hit, and toJson writes them back in the
 * same order. accessType goes through CategoryAdapter wrapped with nullable(). Parent categories
 * go through PathAdapter as an optional list of optional objects.
 */
package app.graphql.adapter

import adapters.CategoryAdapter
import app.api.AccessType
import app.community.graphql.SearchQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SearchItemAdapter : Adapter<SearchQuery.QuizHit> {
    val RESPONSE_NAMES = listOf("_id", "title", "accessType", "searchScore", "successScore", "parentCategories")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.QuizHit {
        var id: String? = null
        var title: String? = null
        var accessType: AccessType? = null
        var searchScore: Double? = null
        var successScore: Int? = null
        var parentCategories: List<SearchQuery.QuizParentCategory?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                // Unlike SearchCategoryAdapter, accessType here is wrapped in nullable(), so a
                // JSON null leaves it null and the result accepts that value.
                2 -> accessType = CategoryAdapter.nullable().fromJson(reader, customScalarAdapters)
                3 -> searchScore = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                // successScore uses the non-null IntAdapter, and the constructor below requires
                // it.
                4 -> successScore = IntAdapter.fromJson(reader, customScalarAdapters)
                5 -> parentCategories = PathAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The required fields are _id, title and successScore, and if any of these keys was absent
        // its !! throws NullPointerException. accessType, searchScore and parentCategories pass
        // through as null when missing.
        return SearchQuery.QuizHit(
            _id = id!!,
            title = title!!,
            accessType = accessType,
            searchScore = searchScore,
            successScore = successScore!!,
            parentCategories = parentCategories
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SearchQuery.QuizHit
    ) {
        writer.name("_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("accessType")
        // accessType is written through the same nullable CategoryAdapter chain that fromJson
        // reads it with, so a null value is written as JSON null.
        CategoryAdapter.nullable().toJson(writer, customScalarAdapters, value.accessType)
        writer.name("searchScore")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.searchScore)
        writer.name("successScore")
        IntAdapter.toJson(writer, customScalarAdapters, value.successScore)
        writer.name("parentCategories")
        PathAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.parentCategories)
    }

}
