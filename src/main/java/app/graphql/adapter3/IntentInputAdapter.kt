package app.graphql.adapter3

import N3.Adapter
import N3.Adapters
import N3.CustomScalarAdapters
import N3.Optional
import N3.f_2
import Q3.JsonReader
import Q3.JsonWriter
import user.form.GetSchoolInputs

/**
 * Writes GetSchoolInputs for an outgoing request; reading it back is not supported.
 */
object IntentInputAdapter : Adapter<GetSchoolInputs> {
    /**
     * Always throws: this input type is only serialized, never parsed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw f_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

    /**
     * intent is the only field written unconditionally; every other key appears only when its
     * value is Optional.Present.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSchoolInputs
    ) {
        // The intent enum is written as its raw string value
        writer.N0("intent")
        writer.E(value.intent.rawValue)

        // An absent optional field adds no key rather than a null, and keys follow the order of
        // these checks.
        val schoolName = value.schoolName
        if (schoolName is Optional.Present) {
            writer.N0("schoolName")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, schoolName)
        }

        val schoolType = value.schoolType
        if (schoolType is Optional.Present) {
            writer.N0("schoolType")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, schoolType)
        }

        val city = value.city
        if (city is Optional.Present) {
            writer.N0("city")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, city)
        }

        val sector = value.sector
        if (sector is Optional.Present) {
            writer.N0("sector")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, sector)
        }

        val zipcode = value.zipcode
        if (zipcode is Optional.Present) {
            writer.N0("zipcode")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, zipcode)
        }

        val funding = value.funding
        if (funding is Optional.Present) {
            writer.N0("funding")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, funding)
        }

        val formationStart = value.formationStart
        if (formationStart is Optional.Present) {
            writer.N0("formationStart")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, formationStart)
        }

        val formationType = value.formationType
        if (formationType is Optional.Present) {
            writer.N0("formationType")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, formationType)
        }

        val interlocutor = value.interlocutor
        if (interlocutor is Optional.Present) {
            writer.N0("interlocutor")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, interlocutor)
        }

        val level = value.level
        if (level is Optional.Present) {
            writer.N0("level")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, level)
        }

        val specialities = value.specialities
        if (specialities is Optional.Present) {
            writer.N0("specialities")
            // specialities is the only field wrapped in an adapter composed from Adapters.b and
            // Adapters.a. Keep that composition when editing, because it differs from the
            // Adapters.g used for the other fields.
            Adapters.d(Adapters.b(Adapters.a(Adapters.a))).toJson(writer, customScalarAdapters, specialities)
        }

        val age = value.age
        if (age is Optional.Present) {
            writer.N0("age")
            // age uses Adapters.i, not Adapters.g like its neighbours.
            Adapters.d(Adapters.i).toJson(writer, customScalarAdapters, age)
        }

        val diploma = value.diploma
        if (diploma is Optional.Present) {
            writer.N0("diploma")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, diploma)
        }

        val job = value.job
        if (job is Optional.Present) {
            writer.N0("job")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, job)
        }
        val firstname = value.firstname
        if (firstname is Optional.Present) {
            writer.N0("firstname")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, firstname)
        }
        val lastname = value.lastname
        if (lastname is Optional.Present) {
            writer.N0("lastname")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, lastname)
        }
        val phone = value.phone
        if (phone is Optional.Present) {
            writer.N0("phone")
            Adapters.d(Adapters.g).toJson(writer, customScalarAdapters, phone)
        }
    }
}
