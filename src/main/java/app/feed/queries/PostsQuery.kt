/*
 * Builds the selection tree for a paginated posts query: posts takes one params argument and
 * returns a data list of posts plus a pagination block holding the next cursor. Each post carries
 * its author and four facet lists that select only a label, nested through the getter fields into
 * postFieldSelections. File-level lists are filled once, in order of declaration, and each getter
 * reads lists declared above it, so moving a list below its first reader would leave that reader
 * with null.
 */
package app.feed.queries

import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.EnumType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField as s_2
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CompiledSelection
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

private val scalarType: CustomScalarType
	get() = StringType.definition

private val idField: s_2
	get() = CompiledField.Builder("id", StringFormatter.makeField(scalarType, "id", "name", "type")).build()

private val userNameField: s_2
	get() = CompiledField.Builder("userName", StringType.definition).build()

private val avatarField: s_2
	get() = CompiledField.Builder("avatar", StringType.definition).build()

/**
 * Has the same id, userName and avatar shape as userSelections in the response mutation file. Both
 * are public names in one package, so neither can take the other's name.
 */
val authorSelections: List<CompiledSelection> = listOf(
		idField,
		userNameField,
		avatarField
	)

/**
 * The four facet label lists below are identical one-field lists, and run builds each one once at
 * initialization.
 */
val postOrientationFacetSelections: List<CompiledSelection> = run {
		val field = CompiledField.Builder("label", StringFormatter.makeField(scalarType, "label", "name", "type")).build()
		listOf(field)
	}

val postSectorFacetSelections: List<CompiledSelection> = run {
		val field = CompiledField.Builder("label", StringFormatter.makeField(scalarType, "label", "name", "type")).build()
		listOf(field)
	}

val postSubjectFacetSelections: List<CompiledSelection> = run {
		val field = CompiledField.Builder("label", StringFormatter.makeField(scalarType, "label", "name", "type")).build()
		listOf(field)
	}

val postLevelFacetSelections: List<CompiledSelection> = run {
		val field = CompiledField.Builder("label", StringFormatter.makeField(scalarType, "label", "name", "type")).build()
		listOf(field)
	}

/**
 * Post ids use IdType, while the author id above uses StringType.
 */
private val postIdField: s_2
	get() = CompiledField.Builder("id", StringFormatter.makeField(IdType.definition, "id", "name", "type")).build()

private val enumType: EnumType
	get() = ItemType.definition

/**
 * The ItemType enum is passed as it is, with no makeField wrapping.
 */
private val typeField: s_2
	get() = CompiledField.Builder("type", enumType).build()

private val titleField: s_2
	get() = CompiledField.Builder("title", StringFormatter.makeField(scalarType, "title", "name", "type")).build()

private val textPreviewField: s_2
	get() = CompiledField.Builder("textPreview", StringFormatter.makeField(scalarType, "textPreview", "name", "type")).build()

private val textField: s_2
	get() = CompiledField.Builder("text", StringFormatter.makeField(scalarType, "text", "name", "type")).build()

private val imagePreviewField: s_2
	get() = CompiledField.Builder("imagePreview", StringType.definition).build()

private val authorField: s_2
	get() = CompiledField.Builder("author", AuthorType.definition).selections(authorSelections).build()

private val clapCountField: s_2
	get() = CompiledField.Builder("clapCount", StringFormatter.makeField(IntType.definition, "clapCount", "name", "type")).build()

private val responsesCountField: s_2
	get() = CompiledField.Builder("responsesCount", StringFormatter.makeField(IntType.definition, "responsesCount", "name", "type")).build()

private val publishedAtField: s_2
	get() = CompiledField.Builder("publishedAt", StringType.definition).build()

/**
 * FacetsFieldFactory wraps each facet field as a non-null list of non-null items, whichever
 * overload the definition's type selects, and each facet selects only label.
 */
private val orientationsFacetsField: s_2
	get() = CompiledField.Builder("orientationsFacets", FacetsFieldFactory.makeFacetsField(
			PostOrientationFacetInfo.definition,
			"orientationsFacets", "name", "type"
		)).selections(postOrientationFacetSelections).build()

private val sectorFacetsField: s_2
	get() = CompiledField.Builder("sectorFacets", FacetsFieldFactory.makeFacetsField(
			PostSectorFacetInfo.definition,
			"sectorFacets", "name", "type"
		)).selections(postSectorFacetSelections).build()

private val subjectFacetsField: s_2
	get() = CompiledField.Builder("subjectFacets", FacetsFieldFactory.makeFacetsField(
			SubjectFacetType.definition, "subjectFacets", "name", "type"
		)).selections(postSubjectFacetSelections).build()

private val levelFacetsField: s_2
	get() = CompiledField.Builder("levelFacets", FacetsFieldFactory.makeFacetsField(
			PostLevelFacetInfo.definition, "levelFacets", "name", "type"
		)).selections(postLevelFacetSelections).build()

val postFieldSelections: List<CompiledSelection> = listOf(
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

/**
 * Only the cursor for the next page is requested from pagination; no other pagination field is
 * selected.
 */
val nextCursorSelections: List<CompiledSelection> = listOf(CompiledField.Builder("nextCursor", StringType.definition).build())

/**
 * Uses the same list wrapping as the facet fields, here around PostType, with the full post
 * selection inside.
 */
private val dataField: s_2
	get() = CompiledField.Builder("data", FacetsFieldFactory.makeFacetsField(PostType.definition, "data", "name", "type")).selections(postFieldSelections).build()

/**
 * pagination itself is non-null, but its nextCursor selection has no non-null wrapper.
 */
private val paginationField: s_2
	get() = CompiledField.Builder("pagination", PaginatedResponseType.definition.notNull()).selections(nextCursorSelections).build()

/**
 * data comes before pagination in the selection set, and both read lists that are initialized
 * above.
 */
val rootSelections: List<CompiledSelection> = listOf(dataField, paginationField)

/**
 * The single argument is params. Status and order are fixed here, and only facets and cursor come
 * from CompiledVariable entries. Its shape is {filter:{status}, order, facets, pagination:{cursor}}.
 */
private val postsField: s_2
	get() = CompiledField.Builder("posts", LessonAdapter.makeField(PaginatedPostsOutputType.definition, "posts", "name", "type")).arguments(listOf(
			CompiledArgument("params", mapOf(
					Pair("filter",
						mapOf(
							Pair("status", "PUBLISHED")
						)
					),
					Pair("order", "LAST_ACTIVITY"),
					Pair("facets", CompiledVariable("facets")),
					Pair("pagination",
						mapOf(
							Pair("cursor", CompiledVariable("cursor"))
						)
					)
				))
		)).selections(rootSelections).build()

/**
 * The public entry point. Only the facets and cursor variables change between requests, and the
 * nextCursor from one response is the value the cursor variable can carry for the following page.
 */
val postsSelections: List<CompiledSelection> = listOf(postsField)
