/*
 * Reads and writes the autocomplete result of AutoCompleteDiplomaAndJobsQuery: a JSON object
 * holding lists of diplomas, diploma groups and jobs. Each list element goes through
 * IdNameAdapter, IdNameSecondaryAdapter or IdNameTertiaryAdapter. Each of those is wrapped with
 * obj, so the element's braces are handled around it, and with list for the array. Only the jobs
 * list may be JSON null.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.school.AutoCompleteDiplomaAndJobsQuery

object CareerDataAdapter : Adapter<AutoCompleteDiplomaAndJobsQuery.AutoCompleteData> {
    /**
     * Indices 0 to 2 here are the branch numbers in fromJson's when, so adding or reordering a key
     * means changing both.
     */
    val RESPONSE_KEYS = listOf(
        "diplomas",
        "diplomasRegroupment",
        "jobs",
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AutoCompleteDiplomaAndJobsQuery.AutoCompleteData,
    ) {
        writer.name("diplomas")
        IdNameAdapter.obj(false).list().toJson(
            writer,
            customScalarAdapters,
            value.diplomas
        )

        writer.name("diplomasRegroupment")
        IdNameSecondaryAdapter.obj(false).list().toJson(
            writer,
            customScalarAdapters,
            value.diplomasRegroupment
        )

        writer.name("jobs")
        // The nullable wrapper lets jobs be written as JSON null when the value holds no list.
        IdNameTertiaryAdapter.obj(false).list().nullable().toJson(
            writer,
            customScalarAdapters,
            value.jobs
        )
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AutoCompleteDiplomaAndJobsQuery.AutoCompleteData {
        var diplomas: List<AutoCompleteDiplomaAndJobsQuery.Diploma>? = null
        var diplomasRegroupment: List<AutoCompleteDiplomaAndJobsQuery.DiplomasRegroupment>? = null
        var jobs: List<AutoCompleteDiplomaAndJobsQuery.Job>? = null

        // selectName gives a key's index in RESPONSE_KEYS; any other result ends the loop, and the
        // collected values are then assembled.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> diplomas = IdNameAdapter.obj(false).list().fromJson(
                    reader,
                    customScalarAdapters
                )
                1 -> diplomasRegroupment = IdNameSecondaryAdapter.obj(false).list().fromJson(
                    reader,
                    customScalarAdapters
                )
                2 -> jobs =
                    IdNameTertiaryAdapter.obj(false).list().nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )
                else -> break
            }
        }
        // A missing diplomas or diplomasRegroupment key fails here with a NullPointerException,
        // while an absent jobs key simply stays null.
        return AutoCompleteDiplomaAndJobsQuery.AutoCompleteData(
            diplomas = diplomas!!,
            diplomasRegroupment = diplomasRegroupment!!,
            jobs = jobs,
        )
    }
}
