package app.graphql.adapter

import app.api.ItemType
import app.community.graphql.PostTagListQuery

/*
 * The names under which the facet adapters read fields of PostTagListQuery's fragment classes,
 * where the data class names the field after the document (`id`, `type`, `onPostSectorFacet`...).
 */

internal val PostTagListQuery.OnPostSubjectFacet.facetId: String get() = id

internal val PostTagListQuery.OnPostTypeFacet.facetId: String get() = id

internal val PostTagListQuery.OnPostTypeFacet.facetType: ItemType get() = type

internal val PostTagListQuery.Data1.sectorFacet: PostTagListQuery.OnPostSectorFacet? get() = onPostSectorFacet

internal val PostTagListQuery.Data1.subjectFacet: PostTagListQuery.OnPostSubjectFacet? get() = onPostSubjectFacet

internal val PostTagListQuery.Data1.levelFacet: PostTagListQuery.OnPostLevelFacet? get() = onPostLevelFacet

internal val PostTagListQuery.Data1.orientationFacet: PostTagListQuery.OnPostOrientationFacet? get() = onPostOrientationFacet

internal val PostTagListQuery.Data1.typeFacet: PostTagListQuery.OnPostTypeFacet? get() = onPostTypeFacet
