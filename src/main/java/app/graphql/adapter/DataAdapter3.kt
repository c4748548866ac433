package app.graphql.adapter

import app.community.graphql.SearchQuery
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter
import app.graphql.runtime.Adapter
import app.graphql.runtime.Adapters
import app.graphql.runtime.CustomScalarAdapters

/**
 * Reads "data" as a nullable list of nullable SearchQuery.Data elements, each one handled by
 * SearchCategoryAdapter.
 */
object DataAdapter3 : Adapter<SearchQuery.SolbeNixSearch> {
	val RESPONSE_NAMES = listOf("data")

	override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): SearchQuery.SolbeNixSearch {
		var _data: List<SearchQuery.Data?>? = null

		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// The outer nullable accepts "data": null, and the inner one accepts null entries
				// inside the list.
				0 -> _data = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.adapterOf(SearchCategoryAdapter, false)))).fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		return SearchQuery.SolbeNixSearch(
			data = _data
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.SolbeNixSearch) {
		writer.name("data")
		Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.adapterOf(SearchCategoryAdapter, false)))).toJson(writer, customScalarAdapters, value.data)
	}
}
