package app.graphql.adapter3

import N3.Adapter
import N3.Adapters
import N3.CustomScalarAdapters
import N3.Optional
import N3.f_2
import Q3.JsonReader
import Q3.JsonWriter
import user.form.AddUserInput

/**
 * Serializes AddUserInput field by field for an outgoing request; it is never used to read a
 * response.
 */
object ProfileInputAdapter : Adapter<AddUserInput> {
    /**
     * Always throws, because an input object is only ever written, never parsed from a reply.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw f_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

    /**
     * Present values are passed on unchecked; no field is validated or trimmed here.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddUserInput
    ) {

        // id is written unconditionally, so the output always contains it; every other field is
        // optional.
        writer.N0("id")
        Adapters.a.toJson(writer, customScalarAdapters, value.id)

        // Each optional field is emitted only when it is Optional.Present. An absent field
        // produces no key at all, which differs from writing an explicit null. Keys appear in the
        // order of these checks.
        val firstName = value.firstName
        if (firstName is Optional.Present) {
            writer.N0("firstName")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, firstName)
        }

        val lastName = value.lastName
        if (lastName is Optional.Present) {
            writer.N0("lastName")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, lastName)
        }

        val email = value.email
        if (email is Optional.Present) {
            writer.N0("email")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, email)
        }

        val currentDiploma = value.currentDiploma
        if (currentDiploma is Optional.Present) {
            writer.N0("currentDiploma")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, currentDiploma)
        }

        val currentZipcode = value.currentZipcode
        if (currentZipcode is Optional.Present) {
            writer.N0("currentZipcode")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, currentZipcode)
        }

        val targetDiploma = value.targetDiploma
        if (targetDiploma is Optional.Present) {
            writer.N0("targetDiploma")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, targetDiploma)
        }

        val targetProfession = value.targetProfession
        if (targetProfession is Optional.Present) {
            writer.N0("targetProfession")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, targetProfession)
        }

        val targetSector = value.targetSector
        if (targetSector is Optional.Present) {
            writer.N0("targetSector")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, targetSector)
        }

        val targetCity = value.targetCity
        if (targetCity is Optional.Present) {
            writer.N0("targetCity")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, targetCity)
        }

        val typeSchool = value.typeSchool
        if (typeSchool is Optional.Present) {
            writer.N0("typeSchool")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, typeSchool)
        }

        val typeFormation = value.typeFormation
        if (typeFormation is Optional.Present) {
            writer.N0("typeFormation")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, typeFormation)
        }

        val phone = value.phone
        if (phone is Optional.Present) {
            writer.N0("phone")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, phone)
        }

        val diplomaType = value.diplomaType
        if (diplomaType is Optional.Present) {
            writer.N0("diplomaType")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, diplomaType)
        }

        val classLevel = value.classLevel
        if (classLevel is Optional.Present) {
            writer.N0("classLevel")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, classLevel)
        }

        val interlocutorType = value.interlocutorType
        if (interlocutorType is Optional.Present) {
            writer.N0("interlocutorType")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, interlocutorType)
        }

        val startYear = value.startYear
        if (startYear is Optional.Present) {
            writer.N0("startYear")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, startYear)
        }

        val birthday = value.birthday
        if (birthday is Optional.Present) {
            writer.N0("birthday")
            // birthday is the only field in this adapter written through Adapters.k rather than
            // Adapters.g; keep it distinct when copying a block.
            Adapters.d(Adapters.k).toJson(writer, customScalarAdapters, birthday)
        }

        val status = value.status
        if (status is Optional.Present) {
            writer.N0("status")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, status)
        }

        val currentDiplomatype = value.currentDiplomatype
        if (currentDiplomatype is Optional.Present) {
            writer.N0("currentDiplomatype")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, currentDiplomatype)
        }

        val specialities = value.specialities
        if (specialities is Optional.Present) {
            writer.N0("specialities")
            // specialities shares Adapters.g with the other fields here, unlike the nested adapter
            // used for the same key in IntentInputAdapter.
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, specialities)
        }

        val targetTypeSchool = value.targetTypeSchool
        if (targetTypeSchool is Optional.Present) {
            writer.N0("targetTypeSchool")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, targetTypeSchool)
        }

        val options = value.options
        if (options is Optional.Present) {
            writer.N0("options")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, options)
        }

        val subOptions = value.subOptions
        if (subOptions is Optional.Present) {
            writer.N0("subOptions")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, subOptions)
        }

        val initialQuery = value.initialQuery
        if (initialQuery is Optional.Present) {
            writer.N0("initialQuery")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, initialQuery)
        }

        val callState = value.callState
        if (callState is Optional.Present) {
            writer.N0("callState")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, callState)
        }

    }
}
