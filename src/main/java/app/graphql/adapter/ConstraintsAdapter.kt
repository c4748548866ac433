/*
 * Converts the situationConstraintsv2 field of a query's Data between JSON and objects, and both
 * directions hand the nested object to ConstraintAdapter. Writing emits that single key. Reading
 * loops over keys until selectName yields an index outside responseNames, then builds Data.
 */
package app.graphql.adapter

import app.graphql.adapter.FilterOptionsAdapter as ConstraintAdapter
import app.community.graphql.SituationConstraintsQuery.Data
import app.community.graphql.SituationConstraintsQuery.SituationConstraintsv2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/** @noinspection ALL */
object ConstraintsAdapter : Adapter<Data> {
    /**
     * OBJECT -> RESPONSE
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("situationConstraintsv2")
        // obj(false) makes the nested adapter open and close its own JSON object, and nullable()
        // writes a null field as JSON null.
        ConstraintAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.situationConstraintsv2)
    }

    /**
     * RESPONSE -> OBJECT
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): Data {
        // Stays null if the key is absent or JSON null, so Data may carry no constraints.
        var situationConstraintsv2: SituationConstraintsv2? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> situationConstraintsv2 = ConstraintAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(situationConstraintsv2)
    }

    val responseNames = listOf("situationConstraintsv2")
}
