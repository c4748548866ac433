/*
 * Converts a post, PostById, between JSON and its Kotlin form, covering scalar fields, an optional
 * author and four facet lists. fromJson fills one nullable local per key, choosing the branch by
 * the index that selectName returns, and checks the required fields only when it builds the
 * result. Nested objects go to AuthorAdapter2, TagLabelAdapter, LabelAdapter3, TagLabelAdapter2
 * and the choiceLabelAdapter alias. toJson writes every key in RESPONSE_NAMES order, so the output
 * carries the full key set.
 */
package app.graphql.adapter

import app.graphql.adapter.ChoiceLabelAdapter as choiceLabelAdapter
import adapters.TypeEnumAdapter
import app.api.ItemType
import app.community.graphql.PostQuery.Author
import app.community.graphql.PostQuery.ChoiceLabel
import app.community.graphql.PostQuery.PostById
import app.community.graphql.PostQuery.SectorFacet
import app.community.graphql.PostQuery.SubjectFacet
import app.community.graphql.PostQuery.TagLabel
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PostFieldsAdapter: Adapter<PostById> {
    /**
     * Each name's position is the index that fromJson's branches test: "id" is 0 and "levelFacets"
     * is 11, so inserting or moving a name here shifts every branch after it.
     */
    val RESPONSE_NAMES = listOf(
        "id",
        "title",
        "type",
        "text",
        "author",
        "clapCount",
        "publishedAt",
        "responsesCount",
        "orientationsFacets",
        "sectorFacets",
        "subjectFacets",
        "levelFacets",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostById {
        var id: String? = null
        var title: String? = null
        var type: ItemType? = null
        var text: String? = null
        var author: Author? = null
        var clapCount: Int? = null
        var publishedAt: String? = null
        var responsesCount: Int? = null
        var orientationsFacets: List<TagLabel>? = null
        var sectorFacets: List<SectorFacet>? = null
        var subjectFacets: List<SubjectFacet>? = null
        var levelFacets: List<ChoiceLabel>? = null

        // The loop ends on the first result outside 0 to 11, which is when no further listed name
        // remains.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                // type goes through nullable(), so a JSON null gives a null ItemType, whereas
                // title and text use the non-null StringAdapter.
                2 -> type = TypeEnumAdapter.nullable().fromJson(reader, customScalarAdapters)
                3 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() reads the nested author object field by field, and nullable() admits a
                // null author.
                4 -> author = AuthorAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                5 -> clapCount = IntAdapter.fromJson(reader, customScalarAdapters)
                // publishedAt is the only plain string allowed to be null.
                6 -> publishedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> responsesCount = IntAdapter.fromJson(reader, customScalarAdapters)
                // list() without nullable() requires each facet key to hold an array of objects.
                // An empty array gives an empty list.
                8 -> orientationsFacets = TagLabelAdapter.obj().list().fromJson(reader, customScalarAdapters)
                9 -> sectorFacets = LabelAdapter3.obj().list().fromJson(reader, customScalarAdapters)
                10 -> subjectFacets = TagLabelAdapter2.obj().list().fromJson(reader, customScalarAdapters)
                11 -> levelFacets = choiceLabelAdapter.obj().list().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // Required fields use !!: if clapCount, for example, never appeared in the JSON, its local
        // stays null and construction throws NullPointerException. Only type, author and
        // publishedAt may be left null.
        return PostById(
            id = id!!,
            title = title!!,
            type = type,
            text = text!!,
            author = author,
            clapCount = clapCount!!,
            publishedAt = publishedAt,
            responsesCount = responsesCount!!,
            orientationsFacets = orientationsFacets!!,
            sectorFacets = sectorFacets!!,
            subjectFacets = subjectFacets!!,
            levelFacets = levelFacets!!,
        )
    }

    /**
     * Every key is written, including type, author and publishedAt when they are null, which their
     * nullable adapters emit as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostById) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name("type")
        TypeEnumAdapter.nullable().toJson(writer, customScalarAdapters, value.type)

        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)

        writer.name("author")
        AuthorAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.author)

        writer.name("clapCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.clapCount)

        writer.name("publishedAt")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.publishedAt)

        writer.name("responsesCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.responsesCount)

        writer.name("orientationsFacets")
        TagLabelAdapter.obj().list().toJson(writer, customScalarAdapters, value.orientationsFacets)

        writer.name("sectorFacets")
        LabelAdapter3.obj().list().toJson(writer, customScalarAdapters, value.sectorFacets)

        writer.name("subjectFacets")
        TagLabelAdapter2.obj().list().toJson(writer, customScalarAdapters, value.subjectFacets)

        writer.name("levelFacets")
        choiceLabelAdapter.obj().list().toJson(writer, customScalarAdapters, value.levelFacets)
    }
}
