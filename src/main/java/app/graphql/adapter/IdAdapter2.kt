/*
 * Reads and writes the grandparent reference of LessonParentCategoriesQuery, which carries a
 * single required _id string.
 */
package app.graphql.adapter

import app.community.graphql.LessonParentCategoriesQuery
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object IdAdapter2 : Adapter<LessonParentCategoriesQuery.Grandparent> {
	val RESPONSE_NAMES = listOf("_id")

	override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): LessonParentCategoriesQuery.Grandparent {
		var _id: String? = null

		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// _id is required, so a response object without that key throws a NullPointerException
		// here.
		return LessonParentCategoriesQuery.Grandparent(
			_id = _id!!
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LessonParentCategoriesQuery.Grandparent) {
		// The JSON key stays _id, while the Kotlin property that is read is id.
		writer.name("_id")
		StringAdapter.toJson(writer, customScalarAdapters, value.id)
	}
}
