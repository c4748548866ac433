/*
 * Converts the JSON object holding a paged list of activities and its page metadata into
 * SolbeNixListQuery.TrainingPapersFromCategoryV2 and back, passing each element of "data" to
 * ActivityAdapter and the "meta" object to PageInfoAdapter.
 */
package app.graphql.adapter

import app.community.graphql.SolbeNixListQuery
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2

object FeedResponseAdapter: Adapter<SolbeNixListQuery.TrainingPapersFromCategoryV2> {
    
    /**
     * These are the field names in the order selectName indexes them: 0 is "data" and 1 is "meta",
     * so the when branches in fromJson must keep this order.
     */
    val responseNames = listOf("data","meta")
    
    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters
    ): SolbeNixListQuery.TrainingPapersFromCategoryV2 {
        var data: List<SolbeNixListQuery.Activity?>? = null
        var meta: SolbeNixListQuery.Meta? = null
    
        
        loop@ while (true) {
            when (reader.selectName(responseNames)) {
                // The chain reads a nullable JSON array whose entries may each be null or an
                // object, so "data": null gives null and [null, {...}] gives a two-entry list
                // whose first entry is null.
                0 -> data = ActivityAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters) as List<SolbeNixListQuery.Activity?>?
                1 -> meta = PageInfoAdapter.obj(false).fromJson(
                    reader,
                    customScalarAdapters
                ) as SolbeNixListQuery.Meta
                else -> break@loop
            }
        }
        // meta is required: if the object ends without a "meta" field, meta!! throws
        // NullPointerException before any result is built.
        return SolbeNixListQuery.TrainingPapersFromCategoryV2(
            data,
            meta!!
        )
    }
    
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SolbeNixListQuery.TrainingPapersFromCategoryV2
    ) {
        writer.name("data")
        ActivityAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.data)
        writer.name("meta")
        PageInfoAdapter.obj(false).toJson(writer,
                                                    customScalarAdapters,
                                                    value.meta)
    }
}
