/*
 * Reads and writes the top-level data of SetPseudoMutation, whose single userPatchv2 field is a
 * nullable object that UserNameAdapter2 parses.
 */
package app.graphql.adapter

import app.community.graphql.SetPseudoMutation
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj

object UserPatchAdapter2 : Adapter<SetPseudoMutation.Data> {
	val RESPONSE_NAMES = listOf("userPatchv2")

	override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): SetPseudoMutation.Data {
		var _userPatchv2: SetPseudoMutation.UserPatchv2? = null

		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// obj(false) supplies the begin and end of the nested object around
				// UserNameAdapter2, and nullable() maps a JSON null to a null field.
				0 -> _userPatchv2 = UserNameAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// A missing key leaves userPatchv2 null.
		return SetPseudoMutation.Data(
			userPatchv2 = _userPatchv2
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPseudoMutation.Data) {
		writer.name("userPatchv2")
		UserNameAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.userPatchv2)
	}
}
