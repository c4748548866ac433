/*
 * Reads and writes the user returned by the userPatchv2 field of UserPatchMutation, with nine keys
 * that range from plain strings to nested objects. Other adapters handle address, situation,
 * newsletters and services, three of them imported under alias names, and situation and services
 * reuse types from UserQuery rather than from the mutation. fromJson gathers the keys in any order
 * and then builds the result, while toJson emits them in RESPONSE_NAMES order.
 */
package app.graphql.adapter

import app.graphql.adapter.SituationAdapter as FilterAdapter
import app.graphql.adapter.GarriNoAdapter as NewslettersAdapter
import app.graphql.adapter.OrientationAdapter2 as OrientationAdapter
import app.community.graphql.UserPatchMutation
import app.community.graphql.UserQuery
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.NullableStringAdapter

object UserAdapter8 : Adapter<UserPatchMutation.UserPatchv2> {
	/**
	 * The index of each name is what the when below matches on, so adding a key means appending it
	 * here and adding a branch with the same index.
	 */
	val RESPONSE_NAMES = listOf("email", "userName", "firstName", "lastName", "phone", "address", "situation", "newsletters", "services")

	override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): UserPatchMutation.UserPatchv2 {
		var _email: String? = null
		var _userName: String? = null
		var _firstName: String? = null
		var _lastName: String? = null
		var _phone: String? = null
		var _address: UserPatchMutation.Address? = null
		var _situation: UserQuery.Situation? = null
		var _newsletters: UserPatchMutation.Newsletters? = null
		var _services: UserQuery.Services? = null

		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// email is read with StringAdapter and must be present, whereas the next four keys
				// go through NullableStringAdapter and accept null.
				0 -> _email = StringAdapter.fromJson(reader, customScalarAdapters)
				1 -> _userName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				2 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				3 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				4 -> _phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				5 -> _address = AddressAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
				6 -> _situation = FilterAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
				// newsletters has no nullable() wrapper, so a JSON null here is handed to the
				// object adapter instead of becoming null; every other nested object in this
				// adapter accepts null.
				7 -> _newsletters = NewslettersAdapter.obj(false).fromJson(reader, customScalarAdapters)
				8 -> _services = OrientationAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// Only email and newsletters are required: a response missing either makes its !! throw a
		// NullPointerException, and any other missing key leaves its field null.
		return UserPatchMutation.UserPatchv2(
			email = _email!!,
			userName = _userName,
			firstName = _firstName,
			lastName = _lastName,
			phone = _phone,
			address = _address,
			situation = _situation,
			newsletters = _newsletters!!,
			services = _services
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPatchMutation.UserPatchv2) {
		writer.name("email")
		StringAdapter.toJson(writer, customScalarAdapters, value.email)

		writer.name("userName")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.userName)

		writer.name("firstName")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)

		writer.name("lastName")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)

		writer.name("phone")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)

		writer.name("address")
		AddressAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.address)

		writer.name("situation")
		FilterAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.situation)

		writer.name("newsletters")
		NewslettersAdapter.obj(false).toJson(writer, customScalarAdapters, value.newsletters)

		writer.name("services")
		OrientationAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.services)
	}
}
