/*
 * Builds the selection tree for the postFacets query: a postFacets field whose data list holds
 * items of several facet types, each read through an inline fragment chosen by __typename. The
 * private getters make a new field object on each read. The public lists are filled once, top to
 * bottom, as the file initializes, so each list must sit below everything it reads. In this file
 * FieldFactory is an import alias for StringFormatter, and it shadows the FieldFactory object of
 * the same package, because explicit imports take priority over same-package names.
 */
package app.feed.queries

import app.community.tags.StringFormatter as FieldFactory
import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.EnumType
import com.apollographql.apollo3.api.CompiledField as s_2
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CompiledSelection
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

private val scalarType: CustomScalarType
	get() = IdType.definition

private val stringScalarType: CustomScalarType
	get() = StringType.definition

/**
 * ItemKind backs every kind field, while ItemType backs only the type field of the type facet.
 */
private val enumType: EnumType
	get() = ItemKind.definition

private val typeEnumType: EnumType
	get() = ItemType.definition

private val idField: s_2
	get() = CompiledField.Builder("id", StringFormatter.makeField(scalarType, "id", "name", "type")).build()

private val labelField: s_2
	get() = CompiledField.Builder("label", StringFormatter.makeField(stringScalarType, "label", "name", "type")).build()

private val hasResponseField: s_2
	get() = CompiledField.Builder("hasResponse", StringFormatter.makeField(BooleanType.definition, "hasResponse", "name", "type")).build()

/**
 * Calls StringFormatter.makeField through the alias, not FieldFactory.makeField from this package.
 */
private val kindField: s_2
	get() = CompiledField.Builder("kind", FieldFactory.makeField(enumType, "kind", "name", "type")).build()

/**
 * Selected under the PostHasResponseFacet fragment; it is the only facet list with the Boolean
 * hasResponse field.
 */
val facetHeaderSelections: List<CompiledSelection> = listOf(
		idField,
		labelField,
		hasResponseField,
		kindField
	)

private val typeIdField: s_2
	get() = CompiledField.Builder("id", StringFormatter.makeField(scalarType, "id", "name", "type")).build()

private val typeLabelField: s_2
	get() = CompiledField.Builder("label", StringFormatter.makeField(stringScalarType, "label", "name", "type")).build()

private val typeField: s_2
	get() = CompiledField.Builder("type", FieldFactory.makeField(typeEnumType, "type", "name", "type")).build()

private val typeKindField: s_2
	get() = CompiledField.Builder("kind", FieldFactory.makeField(enumType, "kind", "name", "type")).build()

/**
 * Selections for PostTypeFacet: the same as the other facets, plus a type field of the ItemType
 * enum.
 */
val typeFacetSelections: List<CompiledSelection> = listOf(
		typeIdField,
		typeLabelField,
		typeField,
		typeKindField
	)

private val sectorIdField: s_2
	get() = CompiledField.Builder("id", StringFormatter.makeField(scalarType, "id", "name", "type")).build()

private val sectorLabelField: s_2
	get() = CompiledField.Builder("label", StringFormatter.makeField(stringScalarType, "label", "name", "type")).build()

private val sectorKindField: s_2
	get() = CompiledField.Builder("kind", FieldFactory.makeField(enumType, "kind", "name", "type")).build()

/**
 * The sector, subject, level and orientation lists share one shape (id, label and kind), but each
 * has its own getters, so editing one leaves the others unchanged.
 */
val sectorFacetSelections: List<CompiledSelection> = listOf(
		sectorIdField,
		sectorLabelField,
		sectorKindField
	)

private val subjectIdField: s_2
	get() = CompiledField.Builder("id", StringFormatter.makeField(scalarType, "id", "name", "type")).build()

private val subjectLabelField: s_2
	get() = CompiledField.Builder("label", StringFormatter.makeField(stringScalarType, "label", "name", "type")).build()

private val subjectKindField: s_2
	get() = CompiledField.Builder("kind", FieldFactory.makeField(enumType, "kind", "name", "type")).build()

val subjectFacetSelections: List<CompiledSelection> = listOf(
		subjectIdField,
		subjectLabelField,
		subjectKindField
	)

private val levelIdField: s_2
	get() = CompiledField.Builder("id", StringFormatter.makeField(scalarType, "id", "name", "type")).build()

private val levelLabelField: s_2
	get() = CompiledField.Builder("label", StringFormatter.makeField(stringScalarType, "label", "name", "type")).build()

private val levelKindField: s_2
	get() = CompiledField.Builder("kind", FieldFactory.makeField(enumType, "kind", "name", "type")).build()

val levelFacetSelections: List<CompiledSelection> = listOf(
		levelIdField,
		levelLabelField,
		levelKindField
	)

private val orientationIdField: s_2
	get() = CompiledField.Builder("id", StringFormatter.makeField(scalarType, "id", "name", "type")).build()

private val orientationLabelField: s_2
	get() = CompiledField.Builder("label", StringFormatter.makeField(stringScalarType, "label", "name", "type")).build()

private val orientationKindField: s_2
	get() = CompiledField.Builder("kind", FieldFactory.makeField(enumType, "kind", "name", "type")).build()

val orientationFacetSelections: List<CompiledSelection> = listOf(
		orientationIdField,
		orientationLabelField,
		orientationKindField
	)

/**
 * __typename comes first so that each data item can be matched to the fragment whose type
 * condition equals it; an item that matches none keeps only __typename. Each fragment's name and
 * its one-element condition list hold the same string, and a new facet type needs its own fragment
 * here.
 */
val facetFragments: List<CompiledSelection> = listOf(
		CompiledField.Builder("__typename", StringFormatter.makeField(stringScalarType, "__typename", "name", "type")).build(),
		CompiledFragment.Builder("PostHasResponseFacet", listOf("PostHasResponseFacet")).selections(facetHeaderSelections).build(),
		CompiledFragment.Builder("PostTypeFacet", listOf("PostTypeFacet")).selections(typeFacetSelections).build(),
		CompiledFragment.Builder("PostSectorFacet", listOf("PostSectorFacet")).selections(sectorFacetSelections).build(),
		CompiledFragment.Builder("PostSubjectFacet", listOf("PostSubjectFacet")).selections(subjectFacetSelections).build(),
		CompiledFragment.Builder("PostLevelFacet", listOf("PostLevelFacet")).selections(levelFacetSelections).build(),
		CompiledFragment.Builder("PostOrientationFacet", listOf("PostOrientationFacet")).selections(orientationFacetSelections).build()
	)

/**
 * Built inline as [PostFacetsDataType!]!, the same wrapping FacetsFieldFactory produces; it must
 * come after facetFragments, which it reads.
 */
private val dataField: s_2
	get() = CompiledField.Builder("data", PostFacetsDataType.definition.notNull().list().notNull()).selections(facetFragments).build()

val dataSelections: List<CompiledSelection> = listOf(dataField)

/**
 * The field type comes from LessonAdapter.makeField, and the data list is its only selection.
 */
private val postFacetsField: s_2
	get() = CompiledField.Builder("postFacets", LessonAdapter.makeField(PostFacetsPaginatedInfo.definition, "postFacets", "name", "type")).selections(dataSelections).build()

/**
 * The public entry point, initialized last because it pulls in every list above through the
 * getters.
 */
val postFacetsSelections: List<CompiledSelection> = listOf(postFacetsField)
