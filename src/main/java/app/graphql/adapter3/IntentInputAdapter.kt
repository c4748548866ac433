/*
 * Serializes a GetSchoolInputs value into the fields of a GraphQL input object, and fails at once
 * if asked to read one. toJson writes key/value pairs into a JSON object the caller has already
 * opened, and the caller must close it afterwards, because beginObject and endObject are never
 * called here. The intent key is written unconditionally. Each optional field follows in a fixed
 * order, and only when it is Optional.Present. Values go through Apollo's built-in nullable
 * adapters, wrapped with present() so they take the Optional wrapper directly.
 */
package app.graphql.adapter3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import user.form.GetSchoolInputs
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

/**
 * A stateless singleton, so every serialization call shares one instance.
 */
object IntentInputAdapter : Adapter<GetSchoolInputs> {
    /**
     * The return type is inferred as Nothing, so reading this input type from a response throws
     * IllegalStateException instead of producing a value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSchoolInputs
    ) {
        // The intent enum is written as its raw string value
        writer.name("intent")
        // rawValue is read without any Optional check, so intent must always be set, unlike every
        // field below.
        writer.value(value.intent.rawValue)

        val schoolName = value.schoolName
        // Absent and present-null differ here. Optional.Absent leaves the key out entirely, while
        // Optional.Present(null) writes "schoolName": null. Every field below follows the same
        // rule.
        if (schoolName is Optional.Present) {
            writer.name("schoolName")
            // present() adapts NullableStringAdapter to Optional<String?> by unwrapping the
            // Present value, so Present("X") writes the string "X".
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, schoolName)
        }

        val schoolType = value.schoolType
        if (schoolType is Optional.Present) {
            writer.name("schoolType")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, schoolType)
        }

        val city = value.city
        if (city is Optional.Present) {
            writer.name("city")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, city)
        }

        val sector = value.sector
        if (sector is Optional.Present) {
            writer.name("sector")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, sector)
        }

        val zipcode = value.zipcode
        if (zipcode is Optional.Present) {
            writer.name("zipcode")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, zipcode)
        }

        val funding = value.funding
        if (funding is Optional.Present) {
            writer.name("funding")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, funding)
        }

        val formationStart = value.formationStart
        if (formationStart is Optional.Present) {
            writer.name("formationStart")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, formationStart)
        }

        val formationType = value.formationType
        if (formationType is Optional.Present) {
            writer.name("formationType")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, formationType)
        }

        val interlocutor = value.interlocutor
        if (interlocutor is Optional.Present) {
            writer.name("interlocutor")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, interlocutor)
        }

        val level = value.level
        if (level is Optional.Present) {
            writer.name("level")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, level)
        }

        val specialities = value.specialities
        if (specialities is Optional.Present) {
            writer.name("specialities")
            // Unlike the scalar fields, this value is a list. nullable() lets the whole list be
            // null, while StringAdapter inside list() expects each element to be a non-null
            // string. For example, Present(listOf("a","b")) writes ["a","b"].
            StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, specialities)
        }

        val age = value.age
        if (age is Optional.Present) {
            writer.name("age")
            // age goes out as a JSON number through the nullable Int adapter, not as a string.
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, age)
        }

        val diploma = value.diploma
        if (diploma is Optional.Present) {
            writer.name("diploma")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, diploma)
        }

        val job = value.job
        if (job is Optional.Present) {
            writer.name("job")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, job)
        }
        val firstname = value.firstname
        if (firstname is Optional.Present) {
            writer.name("firstname")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, firstname)
        }
        val lastname = value.lastname
        if (lastname is Optional.Present) {
            writer.name("lastname")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, lastname)
        }
        val phone = value.phone
        if (phone is Optional.Present) {
            writer.name("phone")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, phone)
        }
    }
}
