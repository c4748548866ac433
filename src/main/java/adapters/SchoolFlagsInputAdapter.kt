package adapters

import N3.Adapter
import N3.Adapters
import N3.CustomScalarAdapters
import N3.Optional
import N3.f_2
import Q3.JsonReader
import Q3.JsonWriter
import app.api.NewslettersInput

/**
 * Each flag key is written only when its value is Present. An absent flag leaves the key out
 * rather than sending false.
 */
object SchoolFlagsInputAdapter : Adapter<NewslettersInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewslettersInput {
    throw f_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }
  
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NewslettersInput,
  ) {
    val `$ownNewsletter` = `value`.ownNewsletter
    if (`$ownNewsletter` is Optional.Present) {
      // The wire key differs from the property name ownNewsletter. The receiver sees the key, not
      // the property, so keep the key when renaming.
      writer.name("garriNo")
      Adapters.d(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, `$ownNewsletter`)
    }
    val `$partners` = `value`.partners
    if (`$partners` is Optional.Present) {
      writer.name("partners")
      Adapters.d(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, `$partners`)
    }
    val `$feuvert` = `value`.feuvert
    if (`$feuvert` is Optional.Present) {
      writer.name("feuvert")
      Adapters.d(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, `$feuvert`)
    }
    val `$mosalingua` = `value`.mosalingua
    if (`$mosalingua` is Optional.Present) {
      writer.name("mosalingua")
      Adapters.d(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, `$mosalingua`)
    }
  }
}
