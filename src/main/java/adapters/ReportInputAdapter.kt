/*
 * Serializes a ReportInput into request JSON fields and refuses to parse one. client, platform,
 * contentId, contentTitle and contentType are written every time, the two enums as rawValue
 * strings. reporterSsoId, questionNumber, questionId, reasonSlug, reasonSlugs and comment appear
 * only when Present. The single reasonSlug and the reasonSlugs list are checked independently, so
 * a report can carry either, both or neither.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.ReportInput
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object ReportInputAdapter : Adapter<ReportInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportInput {
    // This type is input-only, so reading it throws.
    throw IllegalStateException("Input type used in output position")
  }
  
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReportInput,
  ) {
    writer.name("client")
    // client is non-null and is written without any Optional check.
    StringAdapter.toJson(writer, customScalarAdapters, `value`.client)
    val `$reporterSsoId` = `value`.reporterSsoId
    if (`$reporterSsoId` is Optional.Present) {
      writer.name("reporterSsoId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `$reporterSsoId`)
    }
    writer.name("platform")
    writer.value(`value`.platform.rawValue)
    writer.name("contentId")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.contentId)
    writer.name("contentTitle")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.contentTitle)
    writer.name("contentType")
    writer.value(`value`.contentType.rawValue)
    val `$questionNumber` = `value`.questionNumber
    if (`$questionNumber` is Optional.Present) {
      writer.name("questionNumber")
      // questionNumber is an Int while questionId is a string, and the two are optional and
      // written independently.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, `$questionNumber`)
    }
    val `$questionId` = `value`.questionId
    if (`$questionId` is Optional.Present) {
      writer.name("questionId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `$questionId`)
    }
    val `$reasonSlug` = `value`.reasonSlug
    if (`$reasonSlug` is Optional.Present) {
      writer.name("reasonSlug")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `$reasonSlug`)
    }
    val `$reasonSlugs` = `value`.reasonSlugs
    if (`$reasonSlugs` is Optional.Present) {
      writer.name("reasonSlugs")
      // Unlike languageIAmLearning in LanguageInputAdapter, these list elements go through
      // NullableStringAdapter, so both the list and its elements may be null: Present(listOf("a",
      // null)) writes ["a", null].
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, `$reasonSlugs`)
    }
    val `$comment` = `value`.comment
    if (`$comment` is Optional.Present) {
      writer.name("comment")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `$comment`)
    }
  }
}
