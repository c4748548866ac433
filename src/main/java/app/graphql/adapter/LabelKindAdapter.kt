/*
 * Reads a PostLevelFacet's id, label and kind into OnPostLevelFacet and writes them back. Because
 * it does not implement Adapter, obj() cannot wrap it. The caller must open and close the object
 * around read and write.
 */
package app.graphql.adapter

import app.api.ItemKind
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.community.graphql.PostTagListQuery

/**
 * Has the same field list and logic as ChoiceAdapter but produces OnPostLevelFacet, the fragment
 * FacetsUnionAdapter reads for a PostLevelFacet. It is called directly through read and write.
 */
object LabelKindAdapter {
	val RESPONSE_NAMES = listOf("id", "label", "kind")

	fun read(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): PostTagListQuery.OnPostLevelFacet {
		var _id: String? = null
		var _label: String? = null
		var _kind: ItemKind? = null

		while (true) {
			// selectName gives each key's index in RESPONSE_NAMES and -1 at the end of the object.
			// kind's raw string goes to ItemKind.safeValueOf, and a JSON null there makes
			// nextString()!! throw.
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
				1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
				2 -> _kind = ItemKind.safeValueOf(reader.nextString()!!)
				else -> break
			}
		}
		return PostTagListQuery.OnPostLevelFacet(
			id = _id!!,
			label = _label!!,
			kind = _kind!!
		)
	}

	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostTagListQuery.OnPostLevelFacet) {
		writer.name("id")
		StringAdapter.toJson(writer, customScalarAdapters, value.id)

		writer.name("label")
		StringAdapter.toJson(writer, customScalarAdapters, value.label)

		writer.name("kind")
		writer.value(value.kind.rawValue)
	}
}
