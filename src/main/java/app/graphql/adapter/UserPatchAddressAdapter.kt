package app.graphql.adapter

import app.community.graphql.UserPatchMutation
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter

// UserPatchMutation's own copy of the UserQuery adapter of the same shape (the mutation answers with
// the same user fields).
/**
 * Every address field is optional. None is asserted with `!!`, so a missing key simply leaves that
 * field null.
 */
object UserPatchAddressAdapter : Adapter<UserPatchMutation.Address> {
	val RESPONSE_NAMES = listOf("postalCode", "city", "country", "countryCode")

	override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): UserPatchMutation.Address {
		var _postalCode: String? = null
		var _city: String? = null
		var _country: String? = null
		var _countryCode: String? = null

		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// The index-to-field mapping depends on RESPONSE_NAMES order: 0 is postalCode, 1
				// city, 2 country and 3 countryCode.
				0 -> _postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				1 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				2 -> _country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				3 -> _countryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		return UserPatchMutation.Address(
			postalCode = _postalCode,
			city = _city,
			country = _country,
			countryCode = _countryCode
		)
	}

	/**
	 * All four names are always written, in the same order as RESPONSE_NAMES.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPatchMutation.Address) {
		writer.name("postalCode")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)

		writer.name("city")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)

		writer.name("country")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)

		writer.name("countryCode")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
	}
}
