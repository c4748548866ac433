/*
 * Decodes one facet of the post tag list query whose concrete type is known only from its
 * __typename. fromJson first scans the object for __typename. It then tests that name against five
 * type conditions, using the operation's variables, and for each match it rewinds to the object's
 * start and passes the reader to that fragment's adapter. toJson writes __typename and then lets
 * each present fragment add its fields to the same object. Because of the rewinds, the reader must
 * be able to return to the start of the current object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.community.graphql.PostTagListQuery
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes

object FacetsUnionAdapter : Adapter<PostTagListQuery.Data1> {
    @JvmField
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostTagListQuery.Data1 {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A facet without __typename cannot be matched to any fragment, so it fails with
        // IllegalStateException instead of returning an empty result.
        __typename ?: throw IllegalStateException("__typename was not found")

        // The adapter context carries the operation variables that each type condition is
        // evaluated against.
        val present = customScalarAdapters.adapterContext

        // Every fragment whose type condition matches rewinds the reader and reads the object again.
        val optionPlacement = if (possibleTypes("PostSectorFacet").evaluate(present.variables(), __typename, present, null)) {
            // rewind() returns to the start of the object, so the fragment adapter sees __typename
            // and every other key again, not only what was left after the first pass.
            reader.rewind()
            ChoiceAdapter.read(reader, customScalarAdapters)
        } else null
        val optionPrimaryFacet = if (possibleTypes("PostSubjectFacet").evaluate(present.variables(), __typename, present, null)) {
            reader.rewind()
            ItemKindAdapter2.read(reader, customScalarAdapters)
        } else null
        val optionSecondaryFacet = if (possibleTypes("PostLevelFacet").evaluate(present.variables(), __typename, present, null)) {
            reader.rewind()
            LabelKindAdapter.read(reader, customScalarAdapters)
        } else null
        val optionOrientation = if (possibleTypes("PostOrientationFacet").evaluate(present.variables(), __typename, present, null)) {
            reader.rewind()
            OptionAdapter.read(reader, customScalarAdapters)
        } else null
        val typeFacet = if (possibleTypes("PostTypeFacet").evaluate(present.variables(), __typename, present, null)) {
            reader.rewind()
            TypedItemKindAdapter.read(reader, customScalarAdapters)
        } else null

        // Each condition names a single type, so for __typename "PostLevelFacet" only the
        // LabelKindAdapter branch ran and only onPostLevelFacet is set; a typename matching none
        // of the five leaves all five null and keeps just __typename.
        return PostTagListQuery.Data1(
            __typename = __typename,
            onPostSectorFacet = optionPlacement,
            onPostSubjectFacet = optionPrimaryFacet,
            onPostLevelFacet = optionSecondaryFacet,
            onPostOrientationFacet = optionOrientation,
            onPostTypeFacet = typeFacet,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostTagListQuery.Data1) {
        // __typename is written first, before any fragment fields.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // A null fragment writes nothing, and a present one writes into the same open object,
        // since no braces are added here.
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
