package app.graphql.adapter

import app.community.graphql.UserPatchMutation.Orientation
import app.community.graphql.UserPatchMutation.Services
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// UserPatchMutation's own copy of the UserQuery adapter of the same shape (the mutation answers with
// the same user fields).
/**
 * Wraps an optional orientation object. A null or absent orientation gives Services with a null
 * field.
 */
object UserPatchServicesAdapter: Adapter<Services> {
    val RESPONSE_NAMES = listOf("orientation")
    override fun fromJson (reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Services {
        var orientation: Orientation? = null
        while(true){
            when(reader.selectName(RESPONSE_NAMES)){
                // UserPatchOrientationAdapter holds only the fields, so obj() supplies the object
                // braces and nullable() accepts a JSON null.
                0 -> orientation = UserPatchOrientationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> return Services(orientation)

            }
        }
    }

    override fun toJson (writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Services) {
        writer.name("orientation")
        UserPatchOrientationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.orientation)
    }

}
