/*
 * Fetches the situation constraint facets as one nested tree. Under the root field there are two
 * chains: statuses hold levels, levels hold diplomas and diplomas hold specialities, while domains
 * hold sectors. Every node in both chains returns a not-null slug and label. Each selection list
 * is declared before the list that nests it, because the object's vals are set in order.
 */
package app.feed.queries

import app.api.DiplomaV2Info
import app.api.DomainV2Type
import app.api.LilsisStatusV2Type
import app.api.LevelV2Type
import app.api.SectorV2Type
import app.api.SituationConstraintsV2Type
import app.api.SpecialityType
import app.api.StringType

object SituationConstraintQueries {

    /**
     * Leaf of the status chain: specialities carry only slug and label.
     */
    val slugLabelSelections = listOf(
        makeField(
            name = "slug",
            type = StringType.type.makeNotNullField(),
        ),
        makeField(
            name = "label",
            type = StringType.type.makeNotNullField(),
        )
    )

    val specialitySelections = listOf(
        makeField(
            name = "slug",
            type = StringType.type.makeNotNullField()
        ),
        makeField(
            name = "label",
            type = StringType.type.makeNotNullField()
        ),
        makeField(
            name = "specialities",
            type = SpecialityType.type.makeListField(),
            selections = slugLabelSelections,
        )
    )

    /**
     * Diplomas take their type from DiplomaV2Info.definition rather than from a type property,
     * unlike the other facet types.
     */
    val diplomaSelections = listOf(
        makeField(
            name = "slug",
            type = StringType.type.makeNotNullField()
        ),
        makeField(
            name = "label",
            type = StringType.type.makeNotNullField()
        ),
        makeField(
            name = "diplomas",
            type = DiplomaV2Info.definition.makeFacetsField(),
            selections = specialitySelections,
        )
    )

    /**
     * A level node, whose diplomas child is where the speciality leaves hang.
     */
    val levelSelections = listOf(
        makeField(
            name = "slug",
            type = StringType.type.makeNotNullField()
        ),
        makeField(
            name = "label",
            type = StringType.type.makeNotNullField()
        ),
        makeField(
            name = "levels",
            type = LevelV2Type.type.makeFacetsField(),
            selections = diplomaSelections
        )
    )

    /**
     * Leaf of the domain chain, matching slugLabelSelections field for field.
     */
    val sectorSlugLabelSelections = listOf(
        makeField(
            name = "slug",
            type = StringType.type.makeNotNullField()
        ),
        makeField(
            name = "label",
            type = StringType.type.makeNotNullField()
        )
    )

    val sectorSelections = listOf(
        makeField(
            name = "slug",
            type = StringType.type.makeNotNullField()
        ),
        makeField(
            name = "label",
            type = StringType.type.makeNotNullField()
        ),
        makeField(
            name = "sectors",
            type = SectorV2Type.type.makeFacetsField(),
            selections = sectorSlugLabelSelections
        ),
    )

    /**
     * Top of both chains, and the two branches share no selection lists.
     */
    val statusDomainSelections = listOf(
        makeField(
            name = "statuses",
            type = LilsisStatusV2Type.type.makeFacetsField(),
            selections = levelSelections
        ),
        makeField(
            name = "domains",
            type = DomainV2Type.type.makeFacetsField(),
            selections = sectorSelections
        ),
    )

    /**
     * version is sent as the literal "v3", not as a variable, so changing it means editing this
     * argument.
     */
    val situationConstraintsQuery = listOf(
        makeField(
            name = "situationConstraintsv2",
            type = SituationConstraintsV2Type.type,
            arguments = listOf(
                makeArgument(name = "version", value = "v3")
            ),
            selections = statusDomainSelections
        ),
    )

    /** The operation's root selections. */
    val root: List<com.apollographql.apollo3.api.CompiledSelection> get() = situationConstraintsQuery
}
