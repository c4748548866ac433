/*
 * Reads and writes the top-level data of LessonParentCategoriesQuery, a single nullable lesson
 * whose content ParentCategoriesAdapter2 parses.
 */
package app.graphql.adapter

import app.community.graphql.LessonParentCategoriesQuery
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj

object LessonAdapter2 : Adapter<LessonParentCategoriesQuery.LessonQueryData> {
	val RESPONSE_NAMES = listOf("lesson")

	override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): LessonParentCategoriesQuery.LessonQueryData {
		var _lesson: LessonParentCategoriesQuery.LessonInfo? = null

		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// obj(false) wraps ParentCategoriesAdapter2 with the begin and end of the object,
				// and nullable() maps a JSON null lesson to null without calling it.
				0 -> _lesson = ParentCategoriesAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// A response without a lesson key yields LessonQueryData with lesson null, the same as an
		// explicit null.
		return LessonParentCategoriesQuery.LessonQueryData(
			lesson = _lesson
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LessonParentCategoriesQuery.LessonQueryData) {
		writer.name("lesson")
		ParentCategoriesAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.lesson)
	}
}
