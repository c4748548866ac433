/*
 * Converts the pagination object, which holds a single optional "nextCursor" string, to
 * MidaVoQuery.Pagination and back.
 */
package app.graphql.adapter

import app.community.graphql.MidaVoQuery
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.NullableStringAdapter

object PaginationAdapter2: Adapter<MidaVoQuery.Pagination> {
    
    
    val responseNames: List<String> = listOf("nextCursor")
    
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MidaVoQuery.Pagination
    ) {
        writer.name("nextCursor")
        // A null cursor is still written, as "nextCursor": null, so the output always contains the
        // name.
        NullableStringAdapter.toJson(writer,
                                      customScalarAdapters,
                                      value.nextCursor)
    }
    
    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters
    ): MidaVoQuery.Pagination {
        var nextCursor: String? = null
        
        loop@ while (true) {
            when (reader.selectName(responseNames)) {
                // NullableStringAdapter maps a JSON null to null, and nextCursor also starts as
                // null, so an absent field and an explicit null produce the same Pagination.
                0 -> nextCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return MidaVoQuery.Pagination(
            nextCursor = nextCursor
        )
    }
}
