/*
 * Converts one job of AutoCompleteDiplomaAndJobsQuery between the "id" and "name" members of a
 * JSON object and a Job value, for the jobs list in CareerDataAdapter. Both are required strings,
 * reached through the private jobId and jobName properties.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.school.AutoCompleteDiplomaAndJobsQuery

object IdNameTertiaryAdapter : Adapter<AutoCompleteDiplomaAndJobsQuery.Job> {
    /**
     * The position of each key is the index that fromJson's when tests.
     */
    val RESPONSE_KEYS = listOf(
        "id",
        "name",
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AutoCompleteDiplomaAndJobsQuery.Job,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.jobId)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.jobName)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AutoCompleteDiplomaAndJobsQuery.Job {
        var jobId: String? = null
        var jobName: String? = null

        // A key that repeats overwrites the value read earlier.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> jobId = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> jobName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If "id" or "name" never appeared, its `!!` throws a NullPointerException here.
        return AutoCompleteDiplomaAndJobsQuery.Job(
            id = jobId!!,
            name = jobName!!,
        )
    }
}

/** The job's id and name under the names this adapter uses. */
private val AutoCompleteDiplomaAndJobsQuery.Job.jobId: String get() = id
private val AutoCompleteDiplomaAndJobsQuery.Job.jobName: String get() = name
