package adapters

import N3.Adapter
import N3.Adapters
import N3.CustomScalarAdapters
import N3.Optional
import N3.f_2
import Q3.JsonReader
import Q3.JsonWriter
import app.api.MosalinguaServiceInput

/**
 * Every key is optional, so an input with nothing Present writes no keys at all.
 */
object LanguageInputAdapter : Adapter<MosalinguaServiceInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MosalinguaServiceInput {
    throw f_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }
  
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MosalinguaServiceInput,
  ) {
    // The five FirstConnectionAt values are sent as plain nullable strings; no date format is
    // applied or checked here.
    val `$frFirstConnectionAt` = `value`.frFirstConnectionAt
    if (`$frFirstConnectionAt` is Optional.Present) {
      writer.name("frFirstConnectionAt")
      Adapters.d(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, `$frFirstConnectionAt`)
    }
    val `$enFirstConnectionAt` = `value`.enFirstConnectionAt
    if (`$enFirstConnectionAt` is Optional.Present) {
      writer.name("enFirstConnectionAt")
      Adapters.d(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, `$enFirstConnectionAt`)
    }
    val `$deFirstConnectionAt` = `value`.deFirstConnectionAt
    if (`$deFirstConnectionAt` is Optional.Present) {
      writer.name("deFirstConnectionAt")
      Adapters.d(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, `$deFirstConnectionAt`)
    }
    val `$esFirstConnectionAt` = `value`.esFirstConnectionAt
    if (`$esFirstConnectionAt` is Optional.Present) {
      writer.name("esFirstConnectionAt")
      Adapters.d(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, `$esFirstConnectionAt`)
    }
    val `$itFirstConnectionAt` = `value`.itFirstConnectionAt
    if (`$itFirstConnectionAt` is Optional.Present) {
      writer.name("itFirstConnectionAt")
      Adapters.d(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, `$itFirstConnectionAt`)
    }
    val `$languageIAmLearning` = `value`.languageIAmLearning
    if (`$languageIAmLearning` is Optional.Present) {
      writer.name("languageIAmLearning")
      // The list itself may be absent or null, but its items go through the non-null
      // StringAdapter, unlike reasonSlugs in ReportInputAdapter.
      Adapters.d(Adapters.nullable(Adapters.list(Adapters.StringAdapter))).toJson(writer, customScalarAdapters, `$languageIAmLearning`)
    }
  }
}
