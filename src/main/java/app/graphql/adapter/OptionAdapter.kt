/*
 * Reads and writes the id, label and kind fields of the orientation facet variant of
 * PostTagListQuery. Like ChoiceAdapter, it offers read and write without implementing Adapter, so
 * the caller must open and close the object.
 */
package app.graphql.adapter

import app.api.ItemKind
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object OptionAdapter {
	val RESPONSE_NAMES = listOf("id", "label", "kind")

	fun read(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): app.community.graphql.PostTagListQuery.OnPostOrientationFacet {
		var _id: kotlin.String? = null
		var _label: kotlin.String? = null
		var _kind: ItemKind? = null

		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
				1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
				// Raw values without a matching constant map to UNKNOWN__
				2 -> _kind = reader.nextString()!!.let { rawValue -> ItemKind.values().find { it.rawValue == rawValue } ?: ItemKind.UNKNOWN__ }
				else -> break
			}
		}
		// All three fields must be present: a missing key leaves its local null, and the !! then
		// throws a NullPointerException.
		return app.community.graphql.PostTagListQuery.OnPostOrientationFacet(
			id = _id!!,
			label = _label!!,
			kind = _kind!!
		)
	}

	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.community.graphql.PostTagListQuery.OnPostOrientationFacet) {
		writer.name("id")
		StringAdapter.toJson(writer, customScalarAdapters, value.id)

		writer.name("label")
		StringAdapter.toJson(writer, customScalarAdapters, value.label)

		writer.name("kind")
		// Only the constant's rawValue is written, so an unmatched kind that was read earlier
		// comes back as the UNKNOWN__ value.
		writer.value(value.kind.rawValue)
	}
}
