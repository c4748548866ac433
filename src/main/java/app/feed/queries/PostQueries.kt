/*
 * Builds the Apollo compiled selection tree for a paginated GraphQL posts query, filtered to
 * published posts by one author and ordered by last activity. postFields is nested under "data"
 * and paginationFields under "pagination" in pageFields, and postsQuery places pageFields under
 * the root "posts" field. The four facet fields each select only label, each from its own list.
 * The authorId and cursor values are the only variables; the rest of the params argument is fixed.
 */
package app.feed.queries

import app.api.AuthorType
import app.api.IdType
import app.api.IntType
import app.api.ItemType
import app.api.PaginatedPostsOutputType
import app.api.PaginatedResponseType
import app.api.PostLevelFacetInfo
import app.api.PostOrientationFacetInfo
import app.api.PostSectorFacetInfo
import app.api.PostType
import app.api.StringType
import app.api.SubjectFacetType
import app.community.tags.CompiledFieldTypeFactory
import app.community.tags.FieldTypeFactory
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

/**
 * These vals share names with ActivityQueries but live in a separate object, so the two author
 * lists differ without clashing.
 */
object PostQueries {
    /**
     * The author selection stops at id, userName and avatar, so posts carry no verified flag.
     */
    val authorFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", FieldTypeFactory.createFieldType(StringType.type, "id", "name", "type")).build(),
        CompiledField.Builder("userName", StringType.type).build(),
        CompiledField.Builder("avatar", StringType.type).build()
    )

    // De los items de las listas de facetas solo se selecciona `label`.
    val orientationLabelFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("label", FieldTypeFactory.createFieldType(StringType.type, "label", "name", "type")).build(),
    )

    /**
     * Same content as orientationLabelFields but kept as a separate list, so editing it changes
     * only the sectorFacets selection.
     */
    val sectorLabelFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("label", FieldTypeFactory.createFieldType(StringType.type, "label", "name", "type")).build(),
    )

    /**
     * A separate label-only list, so changes here affect only subjectFacets.
     */
    val subjectLabelFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("label", FieldTypeFactory.createFieldType(StringType.type, "label", "name", "type")).build(),
    )

    /**
     * A separate label-only list, so changes here affect only levelFacets.
     */
    val levelLabelFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("label", FieldTypeFactory.createFieldType(StringType.type, "label", "name", "type")).build(),
    )

    /**
     * Each facet field gets its type from FacetsFieldFactory.makeFacetsField, with that facet's
     * definition and the field name as context. The post id uses IdType, while the author id uses
     * StringType.
     */
    val postFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", FieldTypeFactory.createFieldType(IdType.type, "id", "name", "type")).build(),
        CompiledField.Builder("type", ItemType.type).build(),
        CompiledField.Builder("title", FieldTypeFactory.createFieldType(StringType.type, "title", "name", "type")).build(),
        CompiledField.Builder("textPreview", FieldTypeFactory.createFieldType(StringType.type, "textPreview", "name", "type")).build(),
        CompiledField.Builder("text", FieldTypeFactory.createFieldType(StringType.type, "text", "name", "type")).build(),
        CompiledField.Builder("imagePreview", StringType.type).build(),
        CompiledField.Builder("author", AuthorType.type).selections(authorFields).build(),
        CompiledField.Builder("clapCount", FieldTypeFactory.createFieldType(IntType.type, "clapCount", "name", "type")).build(),
        CompiledField.Builder("responsesCount", FieldTypeFactory.createFieldType(IntType.type, "responsesCount", "name", "type")).build(),
        CompiledField.Builder("publishedAt", StringType.type).build(),
        CompiledField.Builder("orientationsFacets", FacetsFieldFactory.makeFacetsField(
                definition = PostOrientationFacetInfo.definition,
                context = "orientationsFacets", propName = "name", propType = "type",
            )).selections(orientationLabelFields).build(),
        CompiledField.Builder("sectorFacets", FacetsFieldFactory.makeFacetsField(
                definition = PostSectorFacetInfo.definition,
                context = "sectorFacets", propName = "name", propType = "type",
            )).selections(sectorLabelFields).build(),
        CompiledField.Builder("subjectFacets", FacetsFieldFactory.makeFacetsField(
                definition = SubjectFacetType.definition,
                context = "subjectFacets", propName = "name", propType = "type",
            )).selections(subjectLabelFields).build(),
        CompiledField.Builder("levelFacets", FacetsFieldFactory.makeFacetsField(
                definition = PostLevelFacetInfo.definition,
                context = "levelFacets", propName = "name", propType = "type",
            )).selections(levelLabelFields).build()
    )

    /**
     * nextCursor is the only pagination value read; postsQuery takes its page position from the
     * separate cursor variable.
     */
    val paginationFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("nextCursor", StringType.type).build()
    )

    /**
     * Here makeFacetsField receives PostType.type as its first positional argument, with "data" as
     * context. pagination is declared non-null with notNull(), unlike data.
     */
    val pageFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("data", FacetsFieldFactory.makeFacetsField(PostType.type, propName = "name", propType = "type", context = "data")).selections(postFields).build(),
        CompiledField.Builder("pagination", PaginatedResponseType.type.notNull()).selections(paginationFields).build()
    )

    /**
     * params is a fixed object literal with only two variable slots. For example, variables
     * authorId = X and cursor = Y give filter {status: PUBLISHED, authorId: X}, order
     * LAST_ACTIVITY, facets [] and pagination {cursor: Y}.
     */
    val postsQuery: List<CompiledSelection> = listOf(
        CompiledField.Builder("posts", CompiledFieldTypeFactory.createCompiledFieldType(PaginatedPostsOutputType.type, "posts", "name", "type")).arguments(listOf(
                CompiledArgument("params", mapOf(
                        "filter" to mapOf("status" to "PUBLISHED", "authorId" to CompiledVariable("authorId")),
                        "order" to "LAST_ACTIVITY",
                        "facets" to emptyList<Any?>(),
                        "pagination" to mapOf("cursor" to CompiledVariable("cursor")),
                    ))
            )).selections(pageFields).build()
    )
}
