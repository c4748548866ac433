package app.graphql.adapter

import app.community.graphql.UserPatchMutation.Orientation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// UserPatchMutation's own copy of the UserQuery adapter of the same shape (the mutation answers with
// the same user fields).
/**
 * Maps an orientation object. Every field is optional, so parsing never fails on a missing key,
 * and a missing key and an explicit null give the same result.
 */
object UserPatchOrientationAdapter: Adapter<Orientation> {
    /**
     * The index of each name here is the branch number in fromJson below, so this order and the
     * when branches must change together.
     */
    val RESPONSE_NAMES = listOf("targetCity", "targetDiploma", "targetProfession", "typeFormation")
    override fun fromJson (reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Orientation {
        var targetCity: String? = null
        var targetDiploma: String? = null
        var targetProfession: String? = null
        var typeFormation: String? = null
        // Ends when selectName finds no further listed name. Fields left unset stay null and go
        // into the constructor as is.
        while(true){
            when(reader.selectName(RESPONSE_NAMES)){
                0 -> targetCity = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> targetDiploma = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> targetProfession = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> typeFormation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return Orientation(targetCity, targetDiploma, targetProfession, typeFormation)

            }
        }
    }

    override fun toJson (writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Orientation) {
        // All four keys are always written, including those whose value is null, so output always
        // has the full field set.
        writer.name("targetCity")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.targetCity)
        writer.name("targetDiploma")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.targetDiploma)
        writer.name("targetProfession")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.targetProfession)
        writer.name("typeFormation")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeFormation)
    }

}
