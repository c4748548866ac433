/*
 * Reads and writes SolbeNixQuery.AssetLink, whose only field, "media", is a nullable object
 * handled by ProviderUrlAdapter2.
 */
package app.graphql.adapter

import app.community.graphql.SolbeNixQuery
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2

object MediaResponseAdapter: Adapter<SolbeNixQuery.AssetLink> {
    
    val responseNames: List<String> = listOf("media")
    
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): SolbeNixQuery.AssetLink {
        var media: SolbeNixQuery.Media? = null
        
        loop@ while (true) {
            when (reader.selectName(responseNames)) {
                // nullable() accepts a JSON null, so "media": null and a missing "media" field
                // both leave media as null.
                0 -> media = ProviderUrlAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters) as SolbeNixQuery.Media?
                else -> break@loop
            }
        }
        return SolbeNixQuery.AssetLink(
            media = media
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SolbeNixQuery.AssetLink) {
        writer.name("media")
        // A null media is still written under the "media" name, as a JSON null, rather than being
        // left out.
        ProviderUrlAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.media)
    }
}
