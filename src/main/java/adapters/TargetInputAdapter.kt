package adapters

import N3.Adapter
import N3.Adapters
import N3.CustomScalarAdapters
import N3.Optional
import N3.f_2
import Q3.JsonReader
import Q3.JsonWriter
import app.api.OrientationServiceInput

/**
 * All five fields are optional strings written under keys equal to their property names. An input
 * with nothing Present writes no keys, and keys appear in the order below.
 */
object TargetInputAdapter : Adapter<OrientationServiceInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrientationServiceInput {
    throw f_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }
  
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrientationServiceInput,
  ) {
    val `$targetCity` = `value`.targetCity
    if (`$targetCity` is Optional.Present) {
      writer.name("targetCity")
      Adapters.d(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, `$targetCity`)
    }
    val `$targetDiploma` = `value`.targetDiploma
    if (`$targetDiploma` is Optional.Present) {
      writer.name("targetDiploma")
      Adapters.d(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, `$targetDiploma`)
    }
    val `$targetProfession` = `value`.targetProfession
    if (`$targetProfession` is Optional.Present) {
      writer.name("targetProfession")
      Adapters.d(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, `$targetProfession`)
    }
    val `$targetSector` = `value`.targetSector
    if (`$targetSector` is Optional.Present) {
      writer.name("targetSector")
      Adapters.d(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, `$targetSector`)
    }
    // typeFormation is a free string here, not an enum, so any value passes through unchecked.
    val `$typeFormation` = `value`.typeFormation
    if (`$typeFormation` is Optional.Present) {
      writer.name("typeFormation")
      Adapters.d(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, `$typeFormation`)
    }
  }
}
