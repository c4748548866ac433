/*
 * Converts the quiz query's explanation object between JSON and QuizQuery.Explanation. It reads a
 * required text and an optional list of assets through MediaAssetAdapter, and writes them back in
 * the same order.
 */
package app.graphql.adapter

import app.community.graphql.QuizQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TextBlockAdapter : Adapter<QuizQuery.Explanation> {
  val RESPONSE_NAMES = listOf("text", "okulusAssets")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): QuizQuery.Explanation {
    var text: String? = null
    var okulusAssets: List<QuizQuery.ExplanationAsset?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
        // The list may be null, and so may each element; [null] yields a one-element list holding
        // null, not an empty list.
        1 -> okulusAssets =
            MediaAssetAdapter.obj().nullable().list().nullable().fromJson(reader,
                customScalarAdapters)
        else -> {
          // text is required and throws through !! when the key never appeared; okulusAssets stays
          // null when it is absent.
          return QuizQuery.Explanation(
              text = text!!,
              okulusAssets = okulusAssets
          )
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: QuizQuery.Explanation,
  ) {
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("okulusAssets")
    MediaAssetAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
        value.okulusAssets)
  }
}
