/*
 * Reads and writes the lesson part of LessonParentCategoriesQuery, which holds an optional list of
 * parent category references that ParentRefAdapter parses. LessonAdapter2 uses this adapter for
 * its lesson field.
 */
package app.graphql.adapter

import app.community.graphql.LessonParentCategoriesQuery
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ParentCategoriesAdapter2 : Adapter<LessonParentCategoriesQuery.LessonInfo> {
	val RESPONSE_NAMES = listOf("parentCategories")

	override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): LessonParentCategoriesQuery.LessonInfo {
		var _parentCategories: List<LessonParentCategoriesQuery.ParentCategory>? = null

		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// Unlike the hit list in DataAdapter3, no nullable() sits inside list(), so the
				// list as a whole may be null but its entries are typed as non-null objects.
				0 -> _parentCategories = ParentRefAdapter.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		return LessonParentCategoriesQuery.LessonInfo(
			parentCategories = _parentCategories
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LessonParentCategoriesQuery.LessonInfo) {
		writer.name("parentCategories")
		ParentRefAdapter.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.parentCategories)
	}
}
