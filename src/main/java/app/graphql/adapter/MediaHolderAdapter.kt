/*
 * Converts the asset link of the lesson query, whose only field is an optional media object
 * handled by ProviderUrlAdapter3.
 */
package app.graphql.adapter

import app.community.graphql.LessonQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object MediaHolderAdapter : Adapter<LessonQuery.AssetLink> {
    val RESPONSE_NAMES = listOf("media")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): LessonQuery.AssetLink {
        var _0_media: LessonQuery.Media? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // obj(false) lets the nested adapter read the media object's own braces, and
                // nullable() turns a JSON null into a null media.
                0 -> _0_media = ProviderUrlAdapter3.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // When the "media" key is absent, the loop ends without a match and media is left null.
        return LessonQuery.AssetLink(
            media = _0_media
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LessonQuery.AssetLink) {
        writer.name("media")
        // A null media is written as an explicit JSON null.
        ProviderUrlAdapter3.obj(false).nullable().toJson(writer, customScalarAdapters, value.media)
    }
}
