/*
 * Builds Apollo compiled selections for a GraphQL facets query, from the innermost fields outward.
 * The root field facets takes one argument, params, whose filter.types is bound to the
 * facetTypeList variable, and it selects data, a non-null list of non-null PostType values. Each
 * element of data selects __typename plus one inline fragment per facet type, so only the fragment
 * whose type matches the returned element adds fields. Four fragments request id, label and kind,
 * and PostTypeFacet also requests type.
 */
package app.feed.queries

import app.api.FacetType
import app.api.IdType
import app.api.ItemKind
import app.api.ItemType
import app.api.PostType
import app.api.StringType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * Properties initialize in declaration order, so each list is declared after every list it embeds.
 */
object FacetQueries {
    /**
     * The sector, subject, level and orientation lists hold the same three non-null fields but are
     * separate lists, so editing one fragment's fields leaves the others unchanged.
     */
    val sectorFacetSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdType.type.notNull()).build(),
        CompiledField.Builder("label", StringType.type.notNull()).build(),
        CompiledField.Builder("kind", ItemKind.type.notNull()).build()
    )
    val subjectFacetSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdType.type.notNull()).build(),
        CompiledField.Builder("label", StringType.type.notNull()).build(),
        CompiledField.Builder("kind", ItemKind.type.notNull()).build()
    )
    val levelFacetSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdType.type.notNull()).build(),
        CompiledField.Builder("label", StringType.type.notNull()).build(),
        CompiledField.Builder("kind", ItemKind.type.notNull()).build()
    )
    val orientationFacetSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdType.type.notNull()).build(),
        CompiledField.Builder("label", StringType.type.notNull()).build(),
        CompiledField.Builder("kind", ItemKind.type.notNull()).build()
    )
    /**
     * The same three fields plus type, a non-null ItemType, which only the PostTypeFacet fragment
     * requests.
     */
    val typeFacetSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdType.type.notNull()).build(),
        CompiledField.Builder("label", StringType.type.notNull()).build(),
        CompiledField.Builder("kind", ItemKind.type.notNull()).build(),
        CompiledField.Builder("type", ItemType.type.notNull()).build()
    )
    /**
     * Each CompiledFragment has a single possible type equal to its own name, so an element whose
     * __typename is PostLevelFacet gets only the level fields.
     */
    val facetFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder("PostSectorFacet", listOf("PostSectorFacet")).selections(sectorFacetSelections).build(),
        CompiledFragment.Builder("PostSubjectFacet", listOf("PostSubjectFacet")).selections(subjectFacetSelections).build(),
        CompiledFragment.Builder("PostLevelFacet", listOf("PostLevelFacet")).selections(levelFacetSelections).build(),
        CompiledFragment.Builder("PostOrientationFacet", listOf("PostOrientationFacet")).selections(orientationFacetSelections).build(),
        CompiledFragment.Builder("PostTypeFacet", listOf("PostTypeFacet")).selections(typeFacetSelections).build()
    )
    /**
     * Both the list and each element are marked non-null, so neither the list nor any entry may be
     * missing.
     */
    val dataSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("data", ((PostType.type.notNull()).list()).notNull()).selections(facetFragmentSelections).build()
    )
    /**
     * The nested maps form params: { filter: { types: $facetTypeList } }; only the variable's
     * value is supplied when the query runs.
     */
    val facetsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("facets", FacetType.type.notNull()).arguments(listOf(
                CompiledArgument("params", mapOf(
                        "filter" to mapOf(
                            "types" to CompiledVariable("facetTypeList")
                        )
                    ))
            )).selections(dataSelections).build()
    )

    /** The operation's root selections. */
    val root: List<com.apollographql.apollo3.api.CompiledSelection> get() = facetsSelections
}
