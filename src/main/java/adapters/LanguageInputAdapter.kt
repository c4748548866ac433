/*
 * Serializes the service input this adapter takes into request JSON fields, and refuses to parse
 * one. Five per-language nullable string fields are each written only when Present, in the order
 * fr, en, de, es, it, and the strings are passed through as given with no format check.
 * languageIAmLearning is a nullable list of strings and is likewise left out when Absent.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.MosalinguaServiceInput
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object LanguageInputAdapter : Adapter<MosalinguaServiceInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MosalinguaServiceInput {
    // Parsing is rejected because this input type is only ever sent, never read.
    throw IllegalStateException("Input type used in output position")
  }
  
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MosalinguaServiceInput,
  ) {
    val `$frFirstConnectionAt` = `value`.frFirstConnectionAt
    if (`$frFirstConnectionAt` is Optional.Present) {
      writer.name("frFirstConnectionAt")
      // Present(null) writes "frFirstConnectionAt": null, which differs from Absent, where the key
      // is left out entirely.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `$frFirstConnectionAt`)
    }
    val `$enFirstConnectionAt` = `value`.enFirstConnectionAt
    if (`$enFirstConnectionAt` is Optional.Present) {
      writer.name("enFirstConnectionAt")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `$enFirstConnectionAt`)
    }
    val `$deFirstConnectionAt` = `value`.deFirstConnectionAt
    if (`$deFirstConnectionAt` is Optional.Present) {
      writer.name("deFirstConnectionAt")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `$deFirstConnectionAt`)
    }
    val `$esFirstConnectionAt` = `value`.esFirstConnectionAt
    if (`$esFirstConnectionAt` is Optional.Present) {
      writer.name("esFirstConnectionAt")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `$esFirstConnectionAt`)
    }
    val `$itFirstConnectionAt` = `value`.itFirstConnectionAt
    if (`$itFirstConnectionAt` is Optional.Present) {
      writer.name("itFirstConnectionAt")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `$itFirstConnectionAt`)
    }
    val `$languageIAmLearning` = `value`.languageIAmLearning
    if (`$languageIAmLearning` is Optional.Present) {
      writer.name("languageIAmLearning")
      // The elements are non-null strings written by StringAdapter. list() wraps them in an array,
      // nullable() lets the whole list be null, and present() unwraps the Optional. So
      // Present(listOf("a","b")) writes ["a","b"], and Present(null) writes null.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, `$languageIAmLearning`)
    }
  }
}
