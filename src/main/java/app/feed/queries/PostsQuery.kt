package app.feed.queries

import com.apollographql.apollo3.api.CompiledVariable as A_2
import com.apollographql.apollo3.api.CustomScalarType as C_2
import com.apollographql.apollo3.api.EnumType as G_2
import com.apollographql.apollo3.api.CompiledArgument as q_2
import com.apollographql.apollo3.api.CompiledField as s_2
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CompiledSelection as y_2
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
import app.community.tags.LessonAdapter
import app.community.tags.StringFormatter
import com.apollographql.apollo3.api.notNull

/**
 * File-private. Unlike in PostFacetsQuery, scalarType here is StringType, and it backs the author
 * id, the labels, the title and the text fields.
 */
private val scalarType: C_2
	get() = StringType.definition

private val idField: s_2
	get() = s_2("id", StringFormatter.makeField(scalarType, "id", "name", "type"), null, emptyList(), emptyList(), emptyList())

private val userNameField: s_2
	get() = s_2("userName", StringType.definition, null, emptyList(), emptyList(), emptyList())

private val avatarField: s_2
	get() = s_2("avatar", StringType.definition, null, emptyList(), emptyList(), emptyList())

/**
 * Must stay above postFieldSelections, which reads it through authorField's getter during
 * initialisation.
 */
val authorSelections: List<y_2> = listOf(
		idField,
		userNameField,
		avatarField
	)

/**
 * These four single-label lists must also precede postFieldSelections. Each facets field below
 * selects only label.
 */
val postOrientationFacetSelections: List<y_2> = run {
		val field = s_2("label", StringFormatter.makeField(scalarType, "label", "name", "type"), null, emptyList(), emptyList(), emptyList())
		listOf(field)
	}

val postSectorFacetSelections: List<y_2> = run {
		val field = s_2("label", StringFormatter.makeField(scalarType, "label", "name", "type"), null, emptyList(), emptyList(), emptyList())
		listOf(field)
	}

val postSubjectFacetSelections: List<y_2> = run {
		val field = s_2("label", StringFormatter.makeField(scalarType, "label", "name", "type"), null, emptyList(), emptyList(), emptyList())
		listOf(field)
	}

val postLevelFacetSelections: List<y_2> = run {
		val field = s_2("label", StringFormatter.makeField(scalarType, "label", "name", "type"), null, emptyList(), emptyList(), emptyList())
		listOf(field)
	}

private val postIdField: s_2
	get() = s_2("id", StringFormatter.makeField(IdType.definition, "id", "name", "type"), null, emptyList(), emptyList(), emptyList())

private val enumType: G_2
	get() = ItemType.definition

/**
 * Passed as ItemType directly, not through FieldFactory.makeField as the type field in
 * PostFacetsQuery is.
 */
private val typeField: s_2
	get() = s_2("type", enumType, null, emptyList(), emptyList(), emptyList())

private val titleField: s_2
	get() = s_2("title", StringFormatter.makeField(scalarType, "title", "name", "type"), null, emptyList(), emptyList(), emptyList())

private val textPreviewField: s_2
	get() = s_2("textPreview", StringFormatter.makeField(scalarType, "textPreview", "name", "type"), null, emptyList(), emptyList(), emptyList())

private val textField: s_2
	get() = s_2("text", StringFormatter.makeField(scalarType, "text", "name", "type"), null, emptyList(), emptyList(), emptyList())

private val imagePreviewField: s_2
	get() = s_2("imagePreview", StringType.definition, null, emptyList(), emptyList(), emptyList())

private val authorField: s_2
	get() = s_2("author", AuthorType.definition, null, emptyList(), emptyList(),
		authorSelections
	)

private val clapCountField: s_2
	get() = s_2("clapCount", StringFormatter.makeField(IntType.definition, "clapCount", "name", "type"), null, emptyList(), emptyList(), emptyList())

private val responsesCountField: s_2
	get() = s_2("responsesCount", StringFormatter.makeField(IntType.definition, "responsesCount", "name", "type"), null, emptyList(), emptyList(), emptyList())

private val publishedAtField: s_2
	get() = s_2("publishedAt", StringType.definition, null, emptyList(), emptyList(), emptyList())

private val orientationsFacetsField: s_2
	get() = s_2("orientationsFacets",
		FacetsFieldFactory.makeFacetsField(
			PostOrientationFacetInfo.definition,
			"orientationsFacets", "name", "type"
		),
		null, emptyList(), emptyList(),
		postOrientationFacetSelections
	)

private val sectorFacetsField: s_2
	get() = s_2("sectorFacets",
		FacetsFieldFactory.makeFacetsField(
			PostSectorFacetInfo.definition,
			"sectorFacets", "name", "type"
		),
		null, emptyList(), emptyList(),
		postSectorFacetSelections
	)

private val subjectFacetsField: s_2
	get() = s_2("subjectFacets",
		FacetsFieldFactory.makeFacetsField(
			SubjectFacetType.definition, "subjectFacets", "name", "type"
		),
		null, emptyList(), emptyList(),
		postSubjectFacetSelections
	)

private val levelFacetsField: s_2
	get() = s_2("levelFacets",
		FacetsFieldFactory.makeFacetsField(
			PostLevelFacetInfo.definition, "levelFacets", "name", "type"
		),
		null, emptyList(), emptyList(),
		postLevelFacetSelections
	)

/**
 * Post id uses IdType, while the author id above uses StringType.
 */
val postFieldSelections: List<y_2> = listOf(
		postIdField,
		typeField,
		titleField,
		textPreviewField,
		textField,
		imagePreviewField,
		authorField,
		clapCountField,
		responsesCountField,
		publishedAtField,
		orientationsFacetsField,
		sectorFacetsField,
		subjectFacetsField,
		levelFacetsField
	)

val nextCursorSelections: List<y_2> = listOf(s_2("nextCursor", StringType.definition, null, emptyList(), emptyList(), emptyList()))

/**
 * makeFacetsField wraps PostType as b(a(b(PostType))). The pagination field below gets a single b.
 */
private val dataField: s_2
	get() = s_2("data", FacetsFieldFactory.makeFacetsField(PostType.definition, "data", "name", "type"), null, emptyList(), emptyList(), postFieldSelections)

private val paginationField: s_2
	get() = s_2("pagination",
		PaginatedResponseType.definition.notNull(),
		null, emptyList(), emptyList(),
		nextCursorSelections
	)

/**
 * Needs postFieldSelections and nextCursorSelections declared above it.
 */
val rootSelections: List<y_2> = listOf(dataField, paginationField)

/**
 * The single argument is params. Status and order are fixed here, and only facets and cursor come
 * from A_2 entries. Its shape is {filter:{status}, order, facets, pagination:{cursor}}.
 */
private val postsField: s_2
	get() = s_2("posts",
		LessonAdapter.makeField(PaginatedPostsOutputType.definition, "posts", "name", "type"),
		null, emptyList(),
		listOf(
			q_2(
				mapOf(
					Pair("filter",
						mapOf(
							Pair("status", "PUBLISHED")
						)
					),
					Pair("order", "LAST_ACTIVITY"),
					Pair("facets", A_2("facets")),
					Pair("pagination",
						mapOf(
							Pair("cursor", A_2("cursor"))
						)
					)
				), "params"
			)
		),
		rootSelections
	)

val postsSelections: List<y_2> = listOf(postsField)
