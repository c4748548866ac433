package app.graphql.adapter

import app.community.graphql.ChapterContentQuery
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter
import app.graphql.runtime.Adapter
import app.graphql.runtime.Adapters
import app.graphql.runtime.CustomScalarAdapters

/**
 * Maps the single "category" field. The `when` indices below must follow the order of
 * RESPONSE_NAMES.
 */
object CategoryAdapter3 : Adapter<ChapterContentQuery.Data> {
	val RESPONSE_NAMES = listOf("category")

	override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): ChapterContentQuery.Data {
		var _category: ChapterContentQuery.Category? = null

		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// A missing or null "category" leaves the result's category null. A repeated key
				// keeps the last value read.
				0 -> _category = Adapters.nullable(Adapters.adapterOf(CourseAdapter, false)).fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		return ChapterContentQuery.Data(
			category = _category
		)
	}

	/**
	 * Writes only the name/value pair. No object delimiters are written here.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChapterContentQuery.Data) {
		writer.name("category")
		Adapters.nullable(Adapters.adapterOf(CourseAdapter, false)).toJson(writer, customScalarAdapters, value.category)
	}
}
