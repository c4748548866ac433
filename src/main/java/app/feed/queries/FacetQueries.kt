package app.feed.queries

import app.api.FacetType
import app.api.IdType
import app.api.ItemKind
import app.api.ItemType
import app.api.PostType
import app.api.StringType

/**
 * Each list below is used by a later one, and object properties initialise in declaration order,
 * so moving a list after its user would leave that reference null.
 */
object FacetQueries {
    /**
     * The four basic facet kinds select the same id, label and kind fields, each as its own list
     * for its own fragment.
     */
    val sectorFacetSelections: List<N3.y_2> = listOf(
        N3.s_2("id", N3.u_2.b(IdType.type), null, emptyList(), emptyList(), emptyList()),
        N3.s_2("label", N3.u_2.b(StringType.type), null, emptyList(), emptyList(), emptyList()),
        N3.s_2("kind", N3.u_2.b(ItemKind.type), null, emptyList(), emptyList(), emptyList())
    )
    val subjectFacetSelections: List<N3.y_2> = listOf(
        N3.s_2("id", N3.u_2.b(IdType.type), null, emptyList(), emptyList(), emptyList()),
        N3.s_2("label", N3.u_2.b(StringType.type), null, emptyList(), emptyList(), emptyList()),
        N3.s_2("kind", N3.u_2.b(ItemKind.type), null, emptyList(), emptyList(), emptyList())
    )
    val levelFacetSelections: List<N3.y_2> = listOf(
        N3.s_2("id", N3.u_2.b(IdType.type), null, emptyList(), emptyList(), emptyList()),
        N3.s_2("label", N3.u_2.b(StringType.type), null, emptyList(), emptyList(), emptyList()),
        N3.s_2("kind", N3.u_2.b(ItemKind.type), null, emptyList(), emptyList(), emptyList())
    )
    val orientationFacetSelections: List<N3.y_2> = listOf(
        N3.s_2("id", N3.u_2.b(IdType.type), null, emptyList(), emptyList(), emptyList()),
        N3.s_2("label", N3.u_2.b(StringType.type), null, emptyList(), emptyList(), emptyList()),
        N3.s_2("kind", N3.u_2.b(ItemKind.type), null, emptyList(), emptyList(), emptyList())
    )
    /**
     * Type facets also select "type", on top of the shared three fields.
     */
    val typeFacetSelections: List<N3.y_2> = listOf(
        N3.s_2("id", N3.u_2.b(IdType.type), null, emptyList(), emptyList(), emptyList()),
        N3.s_2("label", N3.u_2.b(StringType.type), null, emptyList(), emptyList(), emptyList()),
        N3.s_2("kind", N3.u_2.b(ItemKind.type), null, emptyList(), emptyList(), emptyList()),
        N3.s_2("type", N3.u_2.b(ItemType.type), null, emptyList(), emptyList(), emptyList())
    )
    /**
     * "__typename" is selected next to the five per-type fragments, so each returned facet names
     * which type it is.
     */
    val facetFragmentSelections: List<N3.y_2> = listOf(
        N3.s_2("__typename", N3.u_2.b(StringType.type), null, emptyList(), emptyList(), emptyList()),
        N3.t_2("PostSectorFacet", listOf("PostSectorFacet"), emptyList(), sectorFacetSelections),
        N3.t_2("PostSubjectFacet", listOf("PostSubjectFacet"), emptyList(), subjectFacetSelections),
        N3.t_2("PostLevelFacet", listOf("PostLevelFacet"), emptyList(), levelFacetSelections),
        N3.t_2(
            "PostOrientationFacet",
            listOf("PostOrientationFacet"),
            emptyList(),
            orientationFacetSelections
        ),
        N3.t_2("PostTypeFacet", listOf("PostTypeFacet"), emptyList(), typeFacetSelections)
    )
    val dataSelections: List<N3.y_2> = listOf(
        N3.s_2(
            "data",
            N3.u_2.b(N3.u_2.a(N3.u_2.b(PostType.type))),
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
    val facetsSelections: List<N3.y_2> = listOf(
        N3.s_2(
            "facets",
            N3.u_2.b(FacetType.type),
            null,
            emptyList(),
            listOf(
                N3.q_2(
                    mapOf(
                        "filter" to mapOf(
                            "types" to N3.A_2("facetTypeList")
                        )
                    ), "params"
                )
            ),
            dataSelections
        )
    )
}
