/*
 * Reads and writes the Services part of the user query, whose one field orientation is an optional
 * object handed to FormationTargetAdapter.
 */
package app.graphql.adapter

import app.community.graphql.UserQuery.Orientation
import app.community.graphql.UserQuery.Services
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object OrientationAdapter2: Adapter<Services> {
    val RESPONSE_NAMES = listOf("orientation")
    override fun fromJson (reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Services {
        var orientation: Orientation? = null
        while(true){
            when(reader.selectName(RESPONSE_NAMES)){
                // obj() opens and closes the nested object around FormationTargetAdapter, and
                // nullable() turns a JSON null into a null orientation. A missing key also leaves
                // it null.
                0 -> orientation = FormationTargetAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> return Services(orientation)

            }
        }
    }

    override fun toJson (writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Services) {
        writer.name("orientation")
        FormationTargetAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.orientation)
    }

}
