package app.graphql.adapter

import app.community.graphql.LessonParentCategoriesQuery
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter
import app.graphql.runtime.Adapter
import app.graphql.runtime.Adapters
import app.graphql.runtime.CustomScalarAdapters

/**
 * List elements are read by ParentRefAdapter into Grandparent objects.
 */
object ParentCategoriesAdapter2 : Adapter<LessonParentCategoriesQuery.LessonInfo> {
	val RESPONSE_NAMES = listOf("parentCategories")

	override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): LessonParentCategoriesQuery.LessonInfo {
		var _parentCategories: List<LessonParentCategoriesQuery.Grandparent?>? = null

		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// A null "parentCategories" is kept as null. Null entries within the list are also
				// kept rather than dropped.
				0 -> _parentCategories = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.adapterOf(ParentRefAdapter, false)))).fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// No field is required, so an empty response object yields a null parentCategories.
		return LessonParentCategoriesQuery.LessonInfo(
			parentCategories = _parentCategories
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LessonParentCategoriesQuery.LessonInfo) {
		writer.name("parentCategories")
		Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.adapterOf(ParentRefAdapter, false)))).toJson(writer, customScalarAdapters, value.parentCategories)
	}
}
