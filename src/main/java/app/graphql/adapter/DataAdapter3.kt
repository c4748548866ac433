/*
 * Reads and writes the search result wrapper of SearchQuery, whose only field is a list of hits
 * that SearchCategoryAdapter parses one by one.
 */
package app.graphql.adapter

import app.community.graphql.SearchQuery
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object DataAdapter3 : Adapter<SearchQuery.SolbeNixSearch> {
	val RESPONSE_NAMES = listOf("data")

	override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): SearchQuery.SolbeNixSearch {
		var _data: List<SearchQuery.SolbeNixHit?>? = null

		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// The adapters compose from inner to outer: each hit is an object that may be
				// null, the list holds those hits, and the whole list may itself be null, so both
				// [null, {...}] and a null data are accepted.
				0 -> _data = SearchCategoryAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		return SearchQuery.SolbeNixSearch(
			data = _data
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.SolbeNixSearch) {
		writer.name("data")
		SearchCategoryAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.data)
	}
}
