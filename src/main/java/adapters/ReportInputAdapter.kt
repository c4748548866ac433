package adapters

import N3.Adapter
import N3.Adapters
import N3.CustomScalarAdapters
import N3.Optional
import N3.f_2
import Q3.JsonReader
import Q3.JsonWriter
import app.api.ReportInput

/**
 * client, platform, contentId, contentTitle and contentType are always written; the remaining keys
 * appear only when their Optional is Present.
 */
object ReportInputAdapter : Adapter<ReportInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportInput {
    throw f_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }
  
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReportInput,
  ) {
    writer.name("client")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, `value`.client)
    val `$reporterSsoId` = `value`.reporterSsoId
    if (`$reporterSsoId` is Optional.Present) {
      writer.name("reporterSsoId")
      Adapters.d(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, `$reporterSsoId`)
    }
    writer.name("platform")
    // platform and contentType are enums written as raw strings directly, not through
    // PlatformEnumAdapter or another enum adapter.
    writer.value(`value`.platform.rawValue)
    writer.name("contentId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, `value`.contentId)
    writer.name("contentTitle")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, `value`.contentTitle)
    writer.name("contentType")
    writer.value(`value`.contentType.rawValue)
    val `$questionNumber` = `value`.questionNumber
    if (`$questionNumber` is Optional.Present) {
      writer.name("questionNumber")
      Adapters.d(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, `$questionNumber`)
    }
    val `$questionId` = `value`.questionId
    if (`$questionId` is Optional.Present) {
      writer.name("questionId")
      Adapters.d(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, `$questionId`)
    }
    // reasonSlug and reasonSlugs are independent keys, and both may be sent in one report.
    val `$reasonSlug` = `value`.reasonSlug
    if (`$reasonSlug` is Optional.Present) {
      writer.name("reasonSlug")
      Adapters.d(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, `$reasonSlug`)
    }
    val `$reasonSlugs` = `value`.reasonSlugs
    if (`$reasonSlugs` is Optional.Present) {
      writer.name("reasonSlugs")
      // Unlike languageIAmLearning, each list item uses the nullable string adapter, so the list
      // may carry null entries.
      Adapters.d(Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter))).toJson(writer, customScalarAdapters, `$reasonSlugs`)
    }
    val `$comment` = `value`.comment
    if (`$comment` is Optional.Present) {
      writer.name("comment")
      Adapters.d(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, `$comment`)
    }
  }
}
