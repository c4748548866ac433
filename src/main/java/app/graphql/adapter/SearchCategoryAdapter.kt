/*
 * Converts one SolbeNixHit of the search query between JSON and SearchQuery.SolbeNixHit. fromJson
 * reads the five keys by their index in RESPONSE_NAMES, decodes accessType by hand against
 * AccessType's raw values, and reads nested parent categories through PathInputAdapter. toJson
 * writes the same keys back and emits accessType as its raw string.
 */
package app.graphql.adapter

import app.api.AccessType
import app.community.graphql.SearchQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SearchCategoryAdapter : Adapter<SearchQuery.SolbeNixHit> {
    val RESPONSE_NAMES = listOf("_id", "title", "accessType", "searchScore", "parentCategories")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.SolbeNixHit {
        var id: String? = null
        var title: String? = null
        var accessType: AccessType? = null
        var searchScore: Double? = null
        var parentCategories: List<SearchQuery.SolbeNixParentCategory?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                // accessType is read directly from the reader, and nextString()!! throws on a null
                // result, so this field cannot end up null here. The fallback means a raw value
                // that no constant matches does not stop parsing.
                2 -> {
                    // Unknown raw values map to UNKNOWN__
                    val rawValue = reader.nextString()!!
                    accessType = AccessType.values().firstOrNull { it.rawValue == rawValue }
                        ?: AccessType.UNKNOWN__
                }
                3 -> searchScore = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                // parentCategories is an optional array whose entries may each be null, and
                // PathInputAdapter reads each entry.
                4 -> parentCategories = PathInputAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // _id, title and accessType must all have been seen, so a missing one makes !! throw
        // NullPointerException. searchScore and parentCategories may stay null.
        return SearchQuery.SolbeNixHit(
            _id = id!!,
            title = title!!,
            accessType = accessType!!,
            searchScore = searchScore,
            parentCategories = parentCategories
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.SolbeNixHit) {
        writer.name("_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("accessType")
        // Writing rawValue matches the lookup that fromJson performs. An UNKNOWN__ value writes
        // its own rawValue.
        writer.value(value.accessType.rawValue)
        writer.name("searchScore")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.searchScore)
        writer.name("parentCategories")
        PathInputAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.parentCategories)
    }

}
