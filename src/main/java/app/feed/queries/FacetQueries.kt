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
 * Each list below is used by a later one, and object properties initialise in declaration order,
 * so moving a list after its user would leave that reference null.
 */
object FacetQueries {
    /**
     * The four basic facet kinds select the same id, label and kind fields, each as its own list
     * for its own fragment.
     */
    val sectorFacetSelections: List<CompiledSelection> = listOf(
        CompiledField("id", IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
        CompiledField("label", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
        CompiledField("kind", ItemKind.type.notNull(), null, emptyList(), emptyList(), emptyList())
    )
    val subjectFacetSelections: List<CompiledSelection> = listOf(
        CompiledField("id", IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
        CompiledField("label", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
        CompiledField("kind", ItemKind.type.notNull(), null, emptyList(), emptyList(), emptyList())
    )
    val levelFacetSelections: List<CompiledSelection> = listOf(
        CompiledField("id", IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
        CompiledField("label", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
        CompiledField("kind", ItemKind.type.notNull(), null, emptyList(), emptyList(), emptyList())
    )
    val orientationFacetSelections: List<CompiledSelection> = listOf(
        CompiledField("id", IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
        CompiledField("label", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
        CompiledField("kind", ItemKind.type.notNull(), null, emptyList(), emptyList(), emptyList())
    )
    /**
     * Type facets also select "type", on top of the shared three fields.
     */
    val typeFacetSelections: List<CompiledSelection> = listOf(
        CompiledField("id", IdType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
        CompiledField("label", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
        CompiledField("kind", ItemKind.type.notNull(), null, emptyList(), emptyList(), emptyList()),
        CompiledField("type", ItemType.type.notNull(), null, emptyList(), emptyList(), emptyList())
    )
    /**
     * "__typename" is selected next to the five per-type fragments, so each returned facet names
     * which type it is.
     */
    val facetFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField("__typename", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
        CompiledFragment("PostSectorFacet", listOf("PostSectorFacet"), emptyList(), sectorFacetSelections),
        CompiledFragment("PostSubjectFacet", listOf("PostSubjectFacet"), emptyList(), subjectFacetSelections),
        CompiledFragment("PostLevelFacet", listOf("PostLevelFacet"), emptyList(), levelFacetSelections),
        CompiledFragment(
            "PostOrientationFacet",
            listOf("PostOrientationFacet"),
            emptyList(),
            orientationFacetSelections
        ),
        CompiledFragment("PostTypeFacet", listOf("PostTypeFacet"), emptyList(), typeFacetSelections)
    )
    val dataSelections: List<CompiledSelection> = listOf(
        CompiledField(
            "data",
            ((PostType.type.notNull()).list()).notNull(),
            null,
            emptyList(),
            emptyList(),
            facetFragmentSelections
        )
    )
    /**
     * The "filter.types" argument is taken from the "facetTypeList" variable, so that variable
     * must be supplied whenever this selection is sent.
     */
    val facetsSelections: List<CompiledSelection> = listOf(
        CompiledField(
            "facets",
            FacetType.type.notNull(),
            null,
            emptyList(),
            listOf(
                CompiledArgument(
                    mapOf(
                        "filter" to mapOf(
                            "types" to CompiledVariable("facetTypeList")
                        )
                    ), "params"
                )
            ),
            dataSelections
        )
    )
}
