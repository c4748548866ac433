/*
 * Top-level adapter for the StructureByIdQuery data: a JSON object whose "getStructureById" member
 * is one structure object, passed to StructureAdapter wrapped with obj. The structure is required,
 * since no nullable wrapper is used.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.school.StructureByIdQuery

object StructureByIdQueryAdapter : Adapter<StructureByIdQuery.Data> {
    val RESPONSE_KEYS = listOf(
        "getStructureById",
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StructureByIdQuery.Data,
    ) {
        writer.name("getStructureById")
        StructureAdapter.obj(false).toJson(
            writer,
            customScalarAdapters,
            value.getStructureById
        )
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): StructureByIdQuery.Data {
        // Holds the parsed structure until the loop ends, and stays null if the key never appears.
        var getStructureById: StructureByIdQuery.Structure? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> getStructureById =
                    StructureAdapter.obj(false).fromJson(
                        reader,
                        customScalarAdapters
                    )

                else -> break
            }
        }
        // Without a getStructureById key, the `!!` throws a NullPointerException.
        return StructureByIdQuery.Data(
            getStructureById = getStructureById!!,
        )
    }
}
