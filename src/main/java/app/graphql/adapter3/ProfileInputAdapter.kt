/*
 * Serializes an AddUserInput value into the fields of a GraphQL input object for sending, while
 * fromJson throws, so the type can never be read back. toJson assumes the caller has opened the
 * JSON object and will close it. It writes the required id first, then each optional field in a
 * fixed order, only when that field is Optional.Present. An absent field produces no key, while
 * Present(null) writes an explicit JSON null. Most fields are nullable strings, and birthday is
 * the one field written through the untyped nullable adapter.
 */
package app.graphql.adapter3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import user.form.AddUserInput
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

/**
 * A singleton object with no fields, so concurrent serializations share no mutable state.
 */
object ProfileInputAdapter : Adapter<AddUserInput> {
    /**
     * The return type is inferred as Nothing, and any attempt to read this type is rejected with
     * IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddUserInput
    ) {

        // id is a plain String rather than an Optional, so its key is always written and
        // StringAdapter writes it with no null branch.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        val firstName = value.firstName
        // For example, Optional.Absent writes nothing, Optional.Present(null) writes "firstName":
        // null, and Optional.Present("X") writes "firstName": "X". The blocks below follow the
        // same pattern.
        if (firstName is Optional.Present) {
            writer.name("firstName")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, firstName)
        }

        val lastName = value.lastName
        if (lastName is Optional.Present) {
            writer.name("lastName")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, lastName)
        }

        val email = value.email
        if (email is Optional.Present) {
            writer.name("email")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, email)
        }

        val currentDiploma = value.currentDiploma
        if (currentDiploma is Optional.Present) {
            writer.name("currentDiploma")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, currentDiploma)
        }

        val currentZipcode = value.currentZipcode
        if (currentZipcode is Optional.Present) {
            writer.name("currentZipcode")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, currentZipcode)
        }

        val targetDiploma = value.targetDiploma
        if (targetDiploma is Optional.Present) {
            writer.name("targetDiploma")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, targetDiploma)
        }

        val targetProfession = value.targetProfession
        if (targetProfession is Optional.Present) {
            writer.name("targetProfession")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, targetProfession)
        }

        val targetSector = value.targetSector
        if (targetSector is Optional.Present) {
            writer.name("targetSector")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, targetSector)
        }

        val targetCity = value.targetCity
        if (targetCity is Optional.Present) {
            writer.name("targetCity")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, targetCity)
        }

        val typeSchool = value.typeSchool
        if (typeSchool is Optional.Present) {
            writer.name("typeSchool")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, typeSchool)
        }

        val typeFormation = value.typeFormation
        if (typeFormation is Optional.Present) {
            writer.name("typeFormation")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, typeFormation)
        }

        val phone = value.phone
        // The order of keys in the output is set by the order of these blocks, not by the order of
        // declarations in AddUserInput.
        if (phone is Optional.Present) {
            writer.name("phone")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, phone)
        }

        val diplomaType = value.diplomaType
        if (diplomaType is Optional.Present) {
            writer.name("diplomaType")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, diplomaType)
        }

        val classLevel = value.classLevel
        if (classLevel is Optional.Present) {
            writer.name("classLevel")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, classLevel)
        }

        val interlocutorType = value.interlocutorType
        if (interlocutorType is Optional.Present) {
            writer.name("interlocutorType")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, interlocutorType)
        }

        val startYear = value.startYear
        if (startYear is Optional.Present) {
            writer.name("startYear")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, startYear)
        }

        val birthday = value.birthday
        if (birthday is Optional.Present) {
            writer.name("birthday")
            // NullableAnyAdapter writes whatever the value holds as JSON, such as a string,
            // number, map or list, without checking its type. The shape sent for birthday
            // therefore depends on what the caller stored.
            NullableAnyAdapter.present().toJson(writer, customScalarAdapters, birthday)
        }

        val status = value.status
        if (status is Optional.Present) {
            writer.name("status")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, status)
        }

        val currentDiplomatype = value.currentDiplomatype
        if (currentDiplomatype is Optional.Present) {
            writer.name("currentDiplomatype")
            // Keys are sent exactly as spelled here. currentDiplomatype, with its lowercase t, is
            // a separate key from currentDiploma above and has to match the server's input field
            // name.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, currentDiplomatype)
        }

        val specialities = value.specialities
        if (specialities is Optional.Present) {
            writer.name("specialities")
            // Here specialities is a single nullable string written with the scalar string
            // adapter, not a list of strings.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, specialities)
        }

        val targetTypeSchool = value.targetTypeSchool
        if (targetTypeSchool is Optional.Present) {
            writer.name("targetTypeSchool")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, targetTypeSchool)
        }

        val options = value.options
        if (options is Optional.Present) {
            writer.name("options")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, options)
        }

        val subOptions = value.subOptions
        if (subOptions is Optional.Present) {
            writer.name("subOptions")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, subOptions)
        }

        val initialQuery = value.initialQuery
        if (initialQuery is Optional.Present) {
            writer.name("initialQuery")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, initialQuery)
        }

        val callState = value.callState
        if (callState is Optional.Present) {
            writer.name("callState")
            // callState is the last field written, and the object stays open for the caller to
            // close.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, callState)
        }

    }
}
