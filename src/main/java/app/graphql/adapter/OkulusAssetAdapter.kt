/*
 * Converts LessonQuery.Pdf, an object with a single required okulusAsset field. The nested object
 * is handed to S3SwhUrlAdapter through obj(). fromJson collects the field, and toJson writes it
 * back under the same name.
 */
package app.graphql.adapter

import app.community.graphql.LessonQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object OkulusAssetAdapter : Adapter<LessonQuery.Pdf> {
    val RESPONSE_NAMES: List<String> = listOf(
        "okulusAsset"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): LessonQuery.Pdf {
        var okulusAsset: LessonQuery.PdfAsset? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> okulusAsset = S3SwhUrlAdapter.obj().fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break
            }
        }

        // okulusAsset must be present. The !! throws NullPointerException when the key never
        // appeared in the object.
        return LessonQuery.Pdf(
            okulusAsset = okulusAsset!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LessonQuery.Pdf
    ) {
        writer.name("okulusAsset")
        // The value is non-null, so the nested adapter is used without a nullable() wrapper.
        S3SwhUrlAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            value.okulusAsset
        )
    }
}
