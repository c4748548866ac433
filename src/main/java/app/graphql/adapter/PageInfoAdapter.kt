/*
 * Converts a paging metadata object into SolbeNixListQuery.Meta and back, where both fields are
 * required integers. fromJson reads them in any order inside an object the caller opened. toJson
 * writes currentPage and then totalPages.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.community.graphql.SolbeNixListQuery

object PageInfoAdapter : Adapter<SolbeNixListQuery.Meta> {
    /**
     * Index 0 is currentPage and index 1 is totalPages in the branches below.
     */
    val RESPONSE_NAMES = listOf("currentPage", "totalPages")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SolbeNixListQuery.Meta {
        var currentPage: Int? = null
        var totalPages: Int? = null
        // For {"currentPage":2,"totalPages":5} selectName gives 0 and 1 and then ends the loop,
        // producing Meta(currentPage = 2, totalPages = 5).
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> currentPage = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> totalPages = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Nothing here checks that currentPage lies within totalPages, and an absent field throws
        // at its !!.
        return SolbeNixListQuery.Meta(
            currentPage = currentPage!!,
            totalPages = totalPages!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SolbeNixListQuery.Meta
    ) {
        writer.name("currentPage");
        IntAdapter.toJson(
            writer,
            customScalarAdapters,
            value.currentPage
        );
        writer.name("totalPages");
        IntAdapter.toJson(
            writer,
            customScalarAdapters,
            value.totalPages
        )

    }
}
