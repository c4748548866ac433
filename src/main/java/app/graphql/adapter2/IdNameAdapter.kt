/*
 * Converts one diploma of AutoCompleteDiplomaAndJobsQuery between a JSON object's "id" and "name"
 * members and a Diploma value. CareerDataAdapter applies it to each element of the diplomas list.
 * Both fields are required strings, read through the private diplomaId and diplomaName properties.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.school.AutoCompleteDiplomaAndJobsQuery

object IdNameAdapter : Adapter<AutoCompleteDiplomaAndJobsQuery.Diploma> {
    /**
     * The index of each key here is the branch number fromJson matches on.
     */
    val RESPONSE_KEYS = listOf(
        "id",
        "name",
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AutoCompleteDiplomaAndJobsQuery.Diploma,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.diplomaId)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.diplomaName)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AutoCompleteDiplomaAndJobsQuery.Diploma {
        var diplomaId: String? = null
        var diplomaName: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> diplomaId = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> diplomaName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If either key was absent, its `!!` throws a NullPointerException instead of building a
        // partial Diploma.
        return AutoCompleteDiplomaAndJobsQuery.Diploma(
            id = diplomaId!!,
            name = diplomaName!!,
        )
    }
}

/** The diploma's id and name under the names this adapter uses. */
private val AutoCompleteDiplomaAndJobsQuery.Diploma.diplomaId: String get() = id
private val AutoCompleteDiplomaAndJobsQuery.Diploma.diplomaName: String get() = name
