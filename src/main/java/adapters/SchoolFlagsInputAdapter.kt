/*
 * Writes a NewslettersInput as optional boolean JSON fields and refuses to parse one. Each of the
 * four flags is written only when Present: Present(true), Present(false) and Present(null) write
 * true, false and null. An Absent flag leaves its key out of the request.
 */
package adapters

import app.api.ownNewsletter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.NewslettersInput

object SchoolFlagsInputAdapter : Adapter<NewslettersInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewslettersInput {
    // This type is input-only, so parsing it throws.
    throw IllegalStateException("Input type used in output position")
  }
  
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NewslettersInput,
  ) {
    val `$ownNewsletter` = `value`.ownNewsletter
    if (`$ownNewsletter` is Optional.Present) {
      // The ownNewsletter property is written under the key "garriNo", not under its own name, so
      // a change on either side must keep this mapping.
      writer.name("garriNo")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, `$ownNewsletter`)
    }
    val `$partners` = `value`.partners
    if (`$partners` is Optional.Present) {
      writer.name("partners")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, `$partners`)
    }
    val `$feuvert` = `value`.feuvert
    if (`$feuvert` is Optional.Present) {
      writer.name("feuvert")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, `$feuvert`)
    }
    val `$mosalingua` = `value`.mosalingua
    if (`$mosalingua` is Optional.Present) {
      writer.name("mosalingua")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, `$mosalingua`)
    }
  }
}
