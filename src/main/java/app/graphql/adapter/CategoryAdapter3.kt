/*
 * Reads and writes the top-level data of ChapterContentQuery, which holds one nullable category
 * object that CourseAdapter handles.
 */
package app.graphql.adapter

import app.community.graphql.ChapterContentQuery
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj

object CategoryAdapter3 : Adapter<ChapterContentQuery.Data> {
	val RESPONSE_NAMES = listOf("category")

	override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): ChapterContentQuery.Data {
		var _category: ChapterContentQuery.Category? = null

		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// obj(false) opens and closes the nested object around CourseAdapter, and
				// nullable() turns a JSON null into a null category without calling CourseAdapter.
				0 -> _category = CourseAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// If the key never appears, category stays null.
		return ChapterContentQuery.Data(
			category = _category
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChapterContentQuery.Data) {
		writer.name("category")
		CourseAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.category)
	}
}
