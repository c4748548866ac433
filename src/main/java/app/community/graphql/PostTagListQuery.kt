/*
 * Builds a GraphQL query that fetches facet entries for a caller-chosen list of facet types. The
 * list of FacetType values is written as the single facetTypeList variable and passed to the
 * server as the filter's types. The reply is a mixed list whose entries are told apart by
 * __typename. The document selects id, label and kind on five concrete types, plus type on
 * PostTypeFacet. Data1 mirrors this with one nullable field per fragment, and FacetsListAdapter
 * turns the JSON into that shape.
 */
package app.community.graphql

import adapters.FacetTypeAdapter
import app.api.FacetType
import app.api.ItemKind
import app.api.ItemType
import app.api.QueryRootType
import app.feed.queries.FacetQueries
import app.graphql.adapter.FacetsListAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

//Query to fetch Facets
data class PostTagListQuery( val facetTypeList: List<FacetType>) : Query<PostTagListQuery.Data> {
    override fun id(): String = "71bc3c2986eea33d8f10b74e4f766a84dd67aa96642828b696be1d7c091bd4c3"
    override fun document(): String = OPERATION_DOCUMENT
    override fun name(): String = OPERATION_NAME
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("facetTypeList")
        // Every element goes through FacetTypeAdapter. An empty list is still sent as an empty
        // array, because the variable is declared non-null.
        FacetTypeAdapter.list().toJson(writer, customScalarAdapters, facetTypeList)
    }

    /**
     * Parsing into Data is delegated to FacetsListAdapter, wrapped as an object adapter with
     * buffering turned off.
     */
    override fun adapter(): Adapter<Data> = FacetsListAdapter.obj(false)

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryRootType.type)
        .selections(FacetQueries.root)
        .build()

    data class Data(val facets: Facets) : Query.Data

    data class Facets(val data: List<Data1>)

    /**
     * __typename names the entry's concrete type. Entries of a type outside the five fragments are
     * selected with __typename alone, so none of the fragment fields has data to hold for them.
     */
    data class Data1(
        val __typename: String,
        val onPostSectorFacet: OnPostSectorFacet?,
        val onPostSubjectFacet: OnPostSubjectFacet?,
        val onPostLevelFacet: OnPostLevelFacet?,
        val onPostOrientationFacet: OnPostOrientationFacet?,
        val onPostTypeFacet: OnPostTypeFacet?,
    )

    /**
     * These four classes carry identical fields but stay separate types, one for each inline
     * fragment in the document.
     */
    data class OnPostSectorFacet(val id: String, val label: String, val kind: ItemKind)
    data class OnPostSubjectFacet(val id: String, val label: String, val kind: ItemKind)

    data class OnPostLevelFacet(val id: String, val label: String, val kind: ItemKind)

     data class OnPostOrientationFacet(val id: String, val label: String, val kind: ItemKind)

    /**
     * Only this fragment selects type, so ItemType is available for post-type facets alone.
     */
    data class OnPostTypeFacet(val id: String, val label: String, val kind: ItemKind, val type: ItemType)

     companion object {

         private const val OPERATION_NAME = "PostTagListQuery"

         /**
          * [FacetType!]! allows neither a null list nor a null element.
          */
         private const val OPERATION_DOCUMENT =
             "query PostTagListQuery(${'$'}facetTypeList: [FacetType!]!) { facets(params: { filter: { types: ${'$'}facetTypeList }  } ) { data { __typename ... on PostSectorFacet { id label kind } ... on PostSubjectFacet { id label kind } ... on PostLevelFacet { id label kind } ... on PostOrientationFacet { id label kind } ... on PostTypeFacet { id label kind type } } } }"

    }
}
