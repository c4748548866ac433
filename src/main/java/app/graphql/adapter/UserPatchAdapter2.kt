package app.graphql.adapter

import app.community.graphql.SetPseudoMutation
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter
import app.graphql.runtime.Adapter
import app.graphql.runtime.Adapters
import app.graphql.runtime.CustomScalarAdapters

/**
 * Top-level data for SetPseudoMutation. Its one field is read by UserNameAdapter2.
 */
object UserPatchAdapter2 : Adapter<SetPseudoMutation.SetPseudoMutationData> {
	val RESPONSE_NAMES = listOf("userPatchv2")

	override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): SetPseudoMutation.SetPseudoMutationData {
		var _userPatchv2: SetPseudoMutation.UserPatchv2? = null

		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// A null or absent "userPatchv2" gives null rather than an exception. A repeated
				// key keeps the last value.
				0 -> _userPatchv2 = Adapters.nullable(Adapters.adapterOf(UserNameAdapter2, false)).fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		return SetPseudoMutation.SetPseudoMutationData(
			userPatchv2 = _userPatchv2
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPseudoMutation.SetPseudoMutationData) {
		writer.name("userPatchv2")
		Adapters.nullable(Adapters.adapterOf(UserNameAdapter2, false)).toJson(writer, customScalarAdapters, value.userPatchv2)
	}
}
