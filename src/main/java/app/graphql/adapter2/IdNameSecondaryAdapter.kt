/*
 * Converts one diploma group of AutoCompleteDiplomaAndJobsQuery between the "id" and "name"
 * members of a JSON object and a DiplomasRegroupment value. CareerDataAdapter uses it for every
 * element of the diplomasRegroupment list. Both fields are required strings, reached through the
 * private regroupmentId and regroupmentName properties at the end of the file.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.school.AutoCompleteDiplomaAndJobsQuery

object IdNameSecondaryAdapter : Adapter<AutoCompleteDiplomaAndJobsQuery.DiplomasRegroupment> {
    /**
     * Branch 0 of fromJson reads "id" and branch 1 reads "name", matching these positions.
     */
    val RESPONSE_KEYS = listOf(
        "id",
        "name",
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AutoCompleteDiplomaAndJobsQuery.DiplomasRegroupment,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.regroupmentId)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.regroupmentName)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AutoCompleteDiplomaAndJobsQuery.DiplomasRegroupment {
        var regroupmentId: String? = null
        var regroupmentName: String? = null

        // The two keys may arrive in either order; the loop keeps assigning until selectName
        // returns an index outside this list.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> regroupmentId = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> regroupmentName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing id or name throws a NullPointerException at its `!!`.
        return AutoCompleteDiplomaAndJobsQuery.DiplomasRegroupment(
            id = regroupmentId!!,
            name = regroupmentName!!,
        )
    }
}

/** The diploma group's id and name under the names this adapter uses. */
private val AutoCompleteDiplomaAndJobsQuery.DiplomasRegroupment.regroupmentId: String get() = id
private val AutoCompleteDiplomaAndJobsQuery.DiplomasRegroupment.regroupmentName: String get() = name
