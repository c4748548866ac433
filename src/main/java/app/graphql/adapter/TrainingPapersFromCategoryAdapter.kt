/*
 * Builds the `Data` result of `SolbeNixListQuery` from the top-level
 * `trainingPapersFromCategoryV2` field, which may be null. The contents of that field are handled
 * by FeedResponseAdapter.
 */
package app.graphql.adapter

import app.community.graphql.SolbeNixListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/** Reads and writes the root `trainingPapersFromCategoryV2` field. */
object TrainingPapersFromCategoryAdapter : Adapter<SolbeNixListQuery.Data> {
    /**
     * There is one root name, so only index 0 is handled. Any other result of selectName ends the
     * read.
     */
    val ROOT_FIELD_NAMES = listOf("trainingPapersFromCategoryV2")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): SolbeNixListQuery.Data {
        var trainingPapersFromCategoryV2: SolbeNixListQuery.TrainingPapersFromCategoryV2? =
            null
        while (true) {
            when (reader.selectName(ROOT_FIELD_NAMES)) {
                // obj(false) enters and leaves the nested object around FeedResponseAdapter.
                // nullable() lets a JSON null come back as a Kotlin null.
                0 -> trainingPapersFromCategoryV2 =
                    FeedResponseAdapter.obj(false).nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without a !!, a missing or null field gives Data with a null value instead of an
        // exception.
        return SolbeNixListQuery.Data(trainingPapersFromCategoryV2 = trainingPapersFromCategoryV2)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SolbeNixListQuery.Data,
    ) {
        writer.name("trainingPapersFromCategoryV2")
        // A null value is written as JSON null under the same name, so toJson always emits the
        // field.
        FeedResponseAdapter.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.trainingPapersFromCategoryV2)
    }
}
