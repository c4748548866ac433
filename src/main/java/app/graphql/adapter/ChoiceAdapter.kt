/*
 * Reads and writes the id, label and kind fields of the sector facet variant of PostTagListQuery.
 * It offers plain read and write functions rather than implementing Adapter, so the caller handles
 * the surrounding object.
 */
package app.graphql.adapter

import app.api.ItemKind
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.community.graphql.PostTagListQuery

object ChoiceAdapter {
	val RESPONSE_NAMES = listOf("id", "label", "kind")

	fun read(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): PostTagListQuery.OnPostSectorFacet {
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
		// id, label and kind are all required: if any key is missing from the response, its !!
		// throws a NullPointerException rather than building a partial facet.
		return PostTagListQuery.OnPostSectorFacet(
			id = _id!!,
			label = _label!!,
			kind = _kind!!
		)
	}

	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostTagListQuery.OnPostSectorFacet) {
		writer.name("id")
		StringAdapter.toJson(writer, customScalarAdapters, value.id)

		writer.name("label")
		StringAdapter.toJson(writer, customScalarAdapters, value.label)

		writer.name("kind")
		// Writes the constant's rawValue, so a kind read as UNKNOWN__ is written back with that
		// constant's value, not with the string that came in.
		writer.value(value.kind.rawValue)
	}
}
