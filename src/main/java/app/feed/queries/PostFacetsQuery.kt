package app.feed.queries

import com.apollographql.apollo3.api.CustomScalarType as C_2
import com.apollographql.apollo3.api.EnumType as G_2
import com.apollographql.apollo3.api.CompiledField as s_2
import com.apollographql.apollo3.api.CompiledFragment as t_2
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CompiledSelection as y_2
import app.api.BooleanType
import app.api.IdType
import app.api.ItemKind
import app.api.ItemType
import app.api.PostFacetsDataType
import app.api.PostFacetsPaginatedInfo
import app.api.StringType
import app.community.tags.LessonAdapter
import app.community.tags.StringFormatter
import com.apollographql.apollo3.api.notNull

/**
 * File-private. Here the id scalar is IdType, whereas scalarType in PostsQuery is StringType.
 */
private val scalarType: C_2
	get() = IdType.definition

private val stringScalarType: C_2
	get() = StringType.definition

/**
 * Every branch's kind field uses ItemKind. Only typeFacetSelections also selects a type field,
 * which uses ItemType.
 */
private val enumType: G_2
	get() = ItemKind.definition

private val typeEnumType: G_2
	get() = ItemType.definition

/**
 * These getters rebuild their field on every read. Each selection list below reads them once,
 * during file initialisation.
 */
private val idField: s_2
	get() = s_2("id", StringFormatter.makeField(scalarType, "id", "name", "type"), null, emptyList(), emptyList(), emptyList())

private val labelField: s_2
	get() = s_2("label", StringFormatter.makeField(stringScalarType, "label", "name", "type"), null, emptyList(), emptyList(), emptyList())

private val hasResponseField: s_2
	get() = s_2("hasResponse", StringFormatter.makeField(BooleanType.definition, "hasResponse", "name", "type"), null, emptyList(), emptyList(), emptyList())

private val kindField: s_2
	get() = s_2("kind",
		FieldFactory.makeField(enumType, "kind", "name", "type"),
		null, emptyList(), emptyList(), emptyList()
	)

/**
 * Only this facet branch selects hasResponse.
 */
val facetHeaderSelections: List<y_2> = listOf(
		idField,
		labelField,
		hasResponseField,
		kindField
	)

private val typeIdField: s_2
	get() = s_2("id", StringFormatter.makeField(scalarType, "id", "name", "type"), null, emptyList(), emptyList(), emptyList())

private val typeLabelField: s_2
	get() = s_2("label", StringFormatter.makeField(stringScalarType, "label", "name", "type"), null, emptyList(), emptyList(), emptyList())

private val typeField: s_2
	get() = s_2("type",
		FieldFactory.makeField(typeEnumType, "type", "name", "type"),
		null, emptyList(), emptyList(), emptyList()
	)

private val typeKindField: s_2
	get() = s_2("kind",
		FieldFactory.makeField(enumType, "kind", "name", "type"),
		null, emptyList(), emptyList(), emptyList()
	)

/**
 * This is the only branch with a type field besides kind.
 */
val typeFacetSelections: List<y_2> = listOf(
		typeIdField,
		typeLabelField,
		typeField,
		typeKindField
	)

private val sectorIdField: s_2
	get() = s_2("id", StringFormatter.makeField(scalarType, "id", "name", "type"), null, emptyList(), emptyList(), emptyList())

private val sectorLabelField: s_2
	get() = s_2("label", StringFormatter.makeField(stringScalarType, "label", "name", "type"), null, emptyList(), emptyList(), emptyList())

private val sectorKindField: s_2
	get() = s_2("kind",
		FieldFactory.makeField(enumType, "kind", "name", "type"),
		null, emptyList(), emptyList(), emptyList()
	)

val sectorFacetSelections: List<y_2> = listOf(
		sectorIdField,
		sectorLabelField,
		sectorKindField
	)

private val subjectIdField: s_2
	get() = s_2("id", StringFormatter.makeField(scalarType, "id", "name", "type"), null, emptyList(), emptyList(), emptyList())

private val subjectLabelField: s_2
	get() = s_2("label", StringFormatter.makeField(stringScalarType, "label", "name", "type"), null, emptyList(), emptyList(), emptyList())

private val subjectKindField: s_2
	get() = s_2("kind",
		FieldFactory.makeField(enumType, "kind", "name", "type"),
		null, emptyList(), emptyList(), emptyList()
	)

val subjectFacetSelections: List<y_2> = listOf(
		subjectIdField,
		subjectLabelField,
		subjectKindField
	)

private val levelIdField: s_2
	get() = s_2("id", StringFormatter.makeField(scalarType, "id", "name", "type"), null, emptyList(), emptyList(), emptyList())

private val levelLabelField: s_2
	get() = s_2("label", StringFormatter.makeField(stringScalarType, "label", "name", "type"), null, emptyList(), emptyList(), emptyList())

private val levelKindField: s_2
	get() = s_2("kind",
		FieldFactory.makeField(enumType, "kind", "name", "type"),
		null, emptyList(), emptyList(), emptyList()
	)

val levelFacetSelections: List<y_2> = listOf(
		levelIdField,
		levelLabelField,
		levelKindField
	)

private val orientationIdField: s_2
	get() = s_2("id", StringFormatter.makeField(scalarType, "id", "name", "type"), null, emptyList(), emptyList(), emptyList())

private val orientationLabelField: s_2
	get() = s_2("label", StringFormatter.makeField(stringScalarType, "label", "name", "type"), null, emptyList(), emptyList(), emptyList())

private val orientationKindField: s_2
	get() = s_2("kind",
		FieldFactory.makeField(enumType, "kind", "name", "type"),
		null, emptyList(), emptyList(), emptyList()
	)

val orientationFacetSelections: List<y_2> = listOf(
		orientationIdField,
		orientationLabelField,
		orientationKindField
	)

/**
 * __typename comes first so that each data item can be matched to one of the six branches below.
 * Every selection list used here must be declared above this one. Top-level vals initialise in
 * file order, so a list declared later would still be null at this point.
 */
val facetFragments: List<y_2> = listOf(
		s_2("__typename",
			StringFormatter.makeField(stringScalarType, "__typename", "name", "type"), null, emptyList(), emptyList(), emptyList()
		),
		t_2("PostHasResponseFacet",
			listOf("PostHasResponseFacet"), emptyList(),
			facetHeaderSelections
		),
		t_2("PostTypeFacet",
			listOf("PostTypeFacet"), emptyList(),
			typeFacetSelections
		),
		t_2("PostSectorFacet",
			listOf("PostSectorFacet"), emptyList(),
			sectorFacetSelections
		),
		t_2("PostSubjectFacet",
			listOf("PostSubjectFacet"), emptyList(),
			subjectFacetSelections
		),
		t_2("PostLevelFacet",
			listOf("PostLevelFacet"), emptyList(),
			levelFacetSelections
		),
		t_2("PostOrientationFacet",
			listOf("PostOrientationFacet"), emptyList(),
			orientationFacetSelections
		)
	)

/**
 * Wrapped as b(a(b(...))), the same nesting that FacetsFieldFactory.makeFacetsField produces.
 */
private val dataField: s_2
	get() = s_2("data",
		u_2.b(
			u_2.a(
				PostFacetsDataType.definition.notNull()
			)
		),
		null, emptyList(), emptyList(),
		facetFragments
	)

/**
 * Must follow facetFragments, because dataField's getter reads it while this list is built.
 */
val dataSelections: List<y_2> = listOf(dataField)

private val postFacetsField: s_2
	get() = s_2("postFacets",
		LessonAdapter.makeField(PostFacetsPaginatedInfo.definition, "postFacets", "name", "type"),
		null, emptyList(), emptyList(),
		dataSelections
	)

/**
 * Must follow dataSelections for the same file-order reason.
 */
val postFacetsSelections: List<y_2> = listOf(postFacetsField)
