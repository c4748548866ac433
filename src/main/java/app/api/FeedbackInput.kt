package app.api

import com.apollographql.apollo3.api.Optional

/**
 * The schema's input FacetUnionInput, one facet of a feed filter: its id, label and kind, and
 * for the HAS_RESPONSE and TYPE facets their value.
 */
data class FeedbackInput(
  val facetId: String,
  val label: String,
  val facetType: ItemKind,
  val hasResponse: Optional<Boolean?> = Optional.Absent,
  val itemType: Optional<ItemType?> = Optional.Absent,
) {
  val id: String get() = facetId

  val kind: ItemKind get() = facetType

  val type: Optional<ItemType?> get() = itemType
}
