package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import N3.o_2
import Q3.f_2
import Q3.g_2
import Xd.r_2
import app.community.graphql.PostTagListQuery

object FacetsUnionAdapter : b_2<PostTagListQuery.FacetData> {
    @JvmField
    val RESPONSE_NAMES = r_2.b("__typename")

    override fun b(reader: f_2, customScalarAdapters: B_2): PostTagListQuery.FacetData {
        var __typename: String? = null

        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                0 -> __typename = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // __typename is required because no fragment can be matched without it. A missing one
        // fails the read with IllegalStateException.
        __typename ?: throw IllegalStateException("__typename was not found")

        val present = customScalarAdapters.a

        // Every fragment whose type condition matches rewinds the reader and reads the object again.
        val optionPlacement = if (o_2.b(o_2.c("PostSectorFacet"), present.b(), __typename, present)) {
            reader.k()
            ChoiceAdapter.read(reader, customScalarAdapters)
        } else null
        val optionPrimaryFacet = if (o_2.b(o_2.c("PostSubjectFacet"), present.b(), __typename, present)) {
            reader.k()
            ItemKindAdapter2.read(reader, customScalarAdapters)
        } else null
        val optionSecondaryFacet = if (o_2.b(o_2.c("PostLevelFacet"), present.b(), __typename, present)) {
            reader.k()
            LabelKindAdapter.read(reader, customScalarAdapters)
        } else null
        val optionOrientation = if (o_2.b(o_2.c("PostOrientationFacet"), present.b(), __typename, present)) {
            reader.k()
            OptionAdapter.read(reader, customScalarAdapters)
        } else null
        val typeFacet = if (o_2.b(o_2.c("PostTypeFacet"), present.b(), __typename, present)) {
            reader.k()
            TypedItemKindAdapter.read(reader, customScalarAdapters)
        } else null

        // The local names differ from the field names: optionPlacement becomes sectorFacet,
        // optionPrimaryFacet becomes subjectFacet, optionSecondaryFacet becomes levelFacet, and
        // optionOrientation becomes orientationFacet.
        return PostTagListQuery.FacetData(
            __typename = __typename,
            sectorFacet = optionPlacement,
            subjectFacet = optionPrimaryFacet,
            levelFacet = optionSecondaryFacet,
            orientationFacet = optionOrientation,
            typeFacet = typeFacet,
        )
    }

    /**
     * __typename is always written first. A facet that is null writes nothing, so only the matched
     * fragments add their fields after it.
     */
    override fun a(writer: g_2, customScalarAdapters: B_2, value: PostTagListQuery.FacetData) {
        writer.N0("__typename")
        d_2.a.a(writer, customScalarAdapters, value.__typename)
        // Facets are written in the same order they are read, with sector, subject, level,
        // orientation and then type.
        value.sectorFacet?.let { ItemPlacement ->
            ChoiceAdapter.write(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = ItemPlacement
            )
        }
        value.subjectFacet?.let { ItemPrimaryFacet ->
            ItemKindAdapter2.write(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = ItemPrimaryFacet
            )
        }
        value.levelFacet?.let { ItemSecondaryFacet ->
            LabelKindAdapter.write(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = ItemSecondaryFacet
            )
        }
        value.orientationFacet?.let { ItemOrientation ->
            OptionAdapter.write(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = ItemOrientation
            )
        }
        value.typeFacet?.let { SpecificaTypeFacet ->
            TypedItemKindAdapter.write(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = SpecificaTypeFacet
            )
        }

    }
}
