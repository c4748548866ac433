/*
 * Decodes one feed facet whose concrete GraphQL type decides which fragment fields it carries.
 * fromJson first reads __typename and tests it against six type conditions. For each match, it
 * rewinds the reader to the start of the object and lets that fragment's adapter read it again;
 * fragments that do not match stay null. toJson writes __typename followed by the fields of every
 * non-null fragment into the same JSON object, so the output is flat rather than nested per
 * fragment.
 */
package app.graphql.adapter

import app.community.graphql.FeedFilterListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object PostAdapter2 : Adapter<FeedFilterListQuery.FeedFacetItem> {
  /**
   * Only __typename is matched in the first pass; the fragment fields are read in the later passes
   * after each rewind.
   */
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): FeedFilterListQuery.FeedFacetItem {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A facet without __typename cannot be routed to a fragment, so check throws an
    // IllegalStateException with this message instead of returning an item.
    check(__typename != null) {
      "__typename was not found"
    }

    // Each possibleTypes condition holds one type name and evaluates to true only when __typename
    // equals it. For __typename "PostSectorFacet", only onPostSectorFacet is filled and the other
    // five stay null.
    val condition_onPostHasResponseFacet =
      possibleTypes("PostHasResponseFacet")
    val condition_onPostTypeFacet = possibleTypes("PostTypeFacet")
    val condition_onPostSectorFacet = possibleTypes("PostSectorFacet")
    val condition_onPostSubjectFacet = possibleTypes("PostSubjectFacet")
    val condition_onPostLevelFacet = possibleTypes("PostLevelFacet")
    val condition_onPostOrientationFacet =
      possibleTypes("PostOrientationFacet")

    // Each matching fragment re-reads the same object from its start.
    var onPostHasResponseFacet: FeedFilterListQuery.OnPostHasResponseFacet? = null
    if (condition_onPostHasResponseFacet.evaluate(
        customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null
      )) {
      // rewind returns to the start of the current object so the fragment adapter sees every key
      // again; this depends on the reader having buffered the object, as obj(true) does.
      reader.rewind()
      onPostHasResponseFacet =
        LabeledKindWithResponseAdapter.read(reader, customScalarAdapters)
    }

    var onPostTypeFacet: FeedFilterListQuery.PostTypeId? = null
    if (condition_onPostTypeFacet.evaluate(
        customScalarAdapters.adapterContext.variables(), __typename,
        customScalarAdapters.adapterContext, null
      )) {
      reader.rewind()
      onPostTypeFacet =
        ItemDetailAdapter.fromJson(reader, customScalarAdapters)
    }

    var onPostSectorFacet: FeedFilterListQuery.PostSectorId? = null
    if (condition_onPostSectorFacet.evaluate(
        customScalarAdapters.adapterContext.variables(), __typename,
        customScalarAdapters.adapterContext, null
      )) {
      reader.rewind()
      onPostSectorFacet =
        LabeledItemAdapter.fromJson(reader, customScalarAdapters)
    }

    var onPostSubjectFacet: FeedFilterListQuery.PostSubjectId? = null
    if (condition_onPostSubjectFacet.evaluate(
        customScalarAdapters.adapterContext.variables(), __typename,
        customScalarAdapters.adapterContext, null
      )) {
      reader.rewind()
      onPostSubjectFacet =
        KindedItemAdapter.fromJson(reader, customScalarAdapters)
    }

    var onPostLevelFacet: FeedFilterListQuery.PostLevelId? = null
    if (condition_onPostLevelFacet.evaluate(
        customScalarAdapters.adapterContext.variables(), __typename,
        customScalarAdapters.adapterContext, null
      )) {
      reader.rewind()
      onPostLevelFacet =
        ItemKindAdapter.read(reader, customScalarAdapters)
    }

    var onPostOrientationFacet: FeedFilterListQuery.OrientationFacet? = null
    if (condition_onPostOrientationFacet.evaluate(
        customScalarAdapters.adapterContext.variables(), __typename,
        customScalarAdapters.adapterContext, null
      )) {
      reader.rewind()
      onPostOrientationFacet =
        LabeledKindItemAdapter.read(reader, customScalarAdapters)
    }

    // The result keeps __typename alongside the six fragment slots, and at most one slot is set
    // because each condition names a different type.
    return FeedFilterListQuery.FeedFacetItem(
      __typename = __typename,
      onPostHasResponseFacet = onPostHasResponseFacet,
      onPostTypeFacet = onPostTypeFacet,
      onPostSectorFacet = onPostSectorFacet,
      onPostSubjectFacet = onPostSubjectFacet,
      onPostLevelFacet = onPostLevelFacet,
      onPostOrientationFacet = onPostOrientationFacet
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedFilterListQuery.FeedFacetItem,
  ) {
    // __typename is always written first. Each present fragment then writes its own keys into this
    // same object, and the outer braces come from the caller.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    val V_onPostHasResponseFacet = value.onPostHasResponseFacet
    if (V_onPostHasResponseFacet !=
      null) {
      LabeledKindWithResponseAdapter.write(
        writer,
        customScalarAdapters, V_onPostHasResponseFacet
      )
    }
    val V_onPostTypeFacet = value.onPostTypeFacet
    if (V_onPostTypeFacet != null) {
      ItemDetailAdapter.toJson(
        writer, customScalarAdapters,
        V_onPostTypeFacet
      )
    }
    val V_onPostSectorFacet = value.onPostSectorFacet
    if (V_onPostSectorFacet != null) {
      LabeledItemAdapter.toJson(
        writer,
        customScalarAdapters, V_onPostSectorFacet
      )
    }
    val V_onPostSubjectFacet = value.onPostSubjectFacet
    if (V_onPostSubjectFacet != null) {
      KindedItemAdapter.toJson(
        writer,
        customScalarAdapters, V_onPostSubjectFacet
      )
    }
    val V_onPostLevelFacet = value.onPostLevelFacet
    if (V_onPostLevelFacet != null) {
      ItemKindAdapter.write(
        writer, customScalarAdapters,
        V_onPostLevelFacet
      )
    }
    val V_onPostOrientationFacet = value.onPostOrientationFacet
    if (V_onPostOrientationFacet != null) {
      LabeledKindItemAdapter.write(
        writer,
        customScalarAdapters, V_onPostOrientationFacet
      )
    }
  }
}
