/*
 * Serializes an OrientationServiceInput into request JSON fields and refuses to parse one. All
 * five fields are optional nullable strings handled the same way: Absent leaves the key out,
 * Present(null) writes null and Present("x") writes "x". The keys match the property names and
 * appear in a fixed order: city, diploma, profession, sector, then typeFormation. With every field
 * Absent the adapter writes nothing, and the caller's object stays empty.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.OrientationServiceInput

object TargetInputAdapter : Adapter<OrientationServiceInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrientationServiceInput {
    // This type is input-only and is never decoded from a response.
    throw IllegalStateException("Input type used in output position")
  }
  
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrientationServiceInput,
  ) {
    val `$targetCity` = `value`.targetCity
    if (`$targetCity` is Optional.Present) {
      writer.name("targetCity")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `$targetCity`)
    }
    val `$targetDiploma` = `value`.targetDiploma
    if (`$targetDiploma` is Optional.Present) {
      writer.name("targetDiploma")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `$targetDiploma`)
    }
    val `$targetProfession` = `value`.targetProfession
    if (`$targetProfession` is Optional.Present) {
      writer.name("targetProfession")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `$targetProfession`)
    }
    val `$targetSector` = `value`.targetSector
    if (`$targetSector` is Optional.Present) {
      writer.name("targetSector")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `$targetSector`)
    }
    val `$typeFormation` = `value`.typeFormation
    if (`$typeFormation` is Optional.Present) {
      writer.name("typeFormation")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `$typeFormation`)
    }
  }
}
