/*
 * Parses one feed post from JSON into FeedQuery.Post and writes it back. Scalars go through the
 * standard Apollo adapters, the post type through TypeEnumAdapter, the author through
 * UserAdapter3, and each of the four facet arrays through its own object adapter. fromJson walks
 * the object with selectName and stores each value in a local chosen by the index of its name; it
 * builds the Post once the loop ends, so field order in the JSON does not matter. toJson emits all
 * fourteen names in responseNames order, including those whose values are null.
 */
package app.graphql.adapter

import adapters.TypeEnumAdapter
import app.api.ItemType
import app.community.graphql.FeedQuery
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2

object PostAdapter3: Adapter<FeedQuery.Post> {
    
    /**
     * Each name's position is both the index selectName returns and the number of its when branch
     * in fromJson, from 0 for "id" to 13 for "levelFacets"; inserting a name shifts every later
     * branch.
     */
    val responseNames: List<String> = listOf("id",
                                             "type",
                                             "title",
                                             "textPreview",
                                             "text",
                                             "imagePreview",
                                             "author",
                                             "clapCount",
                                             "responsesCount",
                                             "publishedAt",
                                             "orientationsFacets",
                                             "sectorFacets",
                                             "subjectFacets",
                                             "levelFacets")
    
    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): FeedQuery.Post {
        // All locals start as null, so after the loop a null local means its name never appeared
        // or held a null that its adapter allowed.
        var id: String? = null
        var type: ItemType? = null
        var title: String? = null
        var textPreview: String? = null
        var text: String? = null
        var imagePreview: String? = null
        var author: FeedQuery.Author? = null
        var clapCount: Int? = null
        var responsesCount: Int? = null
        var publishedAt: String? = null
        var orientationsFacets: List<FeedQuery.OrientationsFacet?>? =
            null
        var sectorFacets: List<FeedQuery.SectorFacet?>? = null
        var subjectFacets: List<FeedQuery.SubjectFacet?>? = null
        var levelFacets: List<FeedQuery.LevelFacet?>? = null
        
        while (true) {
            when (reader.selectName(responseNames)) {
                // id, title, textPreview and text are read with AnyAdapter and cast to String, and
                // the cast throws ClassCastException if the value decodes to anything other than a
                // String.
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters) as String
                // type goes through TypeEnumAdapter wrapped in nullable(), so a JSON null gives a
                // null ItemType without TypeEnumAdapter being called.
                1 -> type = TypeEnumAdapter.nullable().fromJson(reader, customScalarAdapters) as ItemType?
                2 -> title = AnyAdapter.fromJson(reader, customScalarAdapters) as String
                3 -> textPreview = AnyAdapter.fromJson(reader, customScalarAdapters) as String
                4 -> text = AnyAdapter.fromJson(reader, customScalarAdapters) as String
                5 -> imagePreview = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // author is an optional nested object: obj(false) reads the braces around
                // UserAdapter3's fields, and nullable() lets the whole value be null.
                6 -> author = UserAdapter3.obj(false).nullable().fromJson(reader, customScalarAdapters) as FeedQuery.Author?
                7 -> clapCount = IntAdapter.fromJson(reader, customScalarAdapters) as Int
                // clapCount and responsesCount are read by IntAdapter as JSON integers, for
                // example "responsesCount": 3 stores 3.
                8 -> responsesCount = IntAdapter.fromJson(reader, customScalarAdapters) as Int
                9 -> publishedAt = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Each facet array is read as a list whose entries may be null, and each facet
                // name has its own element adapter, so a new facet kind needs its own adapter here
                // and in toJson.
                10 -> orientationsFacets = MemberLabelAdapter.obj(false).nullable().list().fromJson(reader, customScalarAdapters) as List<FeedQuery.OrientationsFacet?>
                11 -> sectorFacets = LabelAdapter2.obj(false).nullable().list().fromJson(reader, customScalarAdapters) as List<FeedQuery.SectorFacet?>
                12 -> subjectFacets = OptionLabelAdapter.obj(false).nullable().list().fromJson(reader, customScalarAdapters) as List<FeedQuery.SubjectFacet?>
                13 -> levelFacets = TopicLabelAdapter2.obj(false).nullable().list().fromJson(reader, customScalarAdapters) as List<FeedQuery.LevelFacet?>
                else -> break
            }
        }
         
        // Required fields are asserted with !!: if id, title, textPreview, text, clapCount,
        // responsesCount or any of the four facet lists is missing, construction stops with
        // NullPointerException, while type, imagePreview, author and publishedAt may stay null.
        return FeedQuery.Post(
            id = id!!,
            type = type,
            title = title!!,
            textPreview = textPreview!!,
            text = text!!,
            imagePreview = imagePreview,
            author = author,
            clapCount = clapCount!!,
            responsesCount = responsesCount!!,
            publishedAt = publishedAt,
            orientationsFacets = orientationsFacets!!,
            sectorFacets = sectorFacets!!,
            subjectFacets = subjectFacets!!,
            levelFacets = levelFacets!!
        )
    }
    
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedQuery.Post
    ) {
        // Names are written in the same order as responseNames, and each name is written even when
        // its value is null.
        writer.name("id")
        AnyAdapter.toJson(writer,
                                   customScalarAdapters,
                                   value.id)
        writer.name("type")
        // The writer mirrors the reader, so nullable() turns a null type into a JSON null instead
        // of passing it to TypeEnumAdapter.
        TypeEnumAdapter.nullable().toJson(writer,
                                                                             customScalarAdapters,
                                                                             value.type)
        writer.name("title")
        AnyAdapter.toJson(writer,
                                   customScalarAdapters,
                                   value.title)
        writer.name("textPreview")
        AnyAdapter.toJson(writer,
                                   customScalarAdapters,
                                   value.textPreview)
        writer.name("text")
        AnyAdapter.toJson(writer,
                                   customScalarAdapters,
                                   value.text)
        writer.name("imagePreview")
        com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer,
                                      customScalarAdapters,
                                      value.imagePreview)
        writer.name("author")
        // author uses the same obj(false).nullable() chain as fromJson, so a null author is
        // written as null and a present one as a nested object.
        UserAdapter3.obj(false).nullable().toJson(writer, customScalarAdapters,
                 value.author)
        writer.name("clapCount")
        IntAdapter.toJson(writer,
                                   customScalarAdapters,
                                   value.clapCount)
        writer.name("responsesCount")
        IntAdapter.toJson(writer,
                                   customScalarAdapters,
                                   value.responsesCount)
        writer.name("publishedAt")
        com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer,
                                      customScalarAdapters,
                                      value.publishedAt)
        writer.name("orientationsFacets")
        // Each facet list is written as a JSON array, with null entries written as JSON null.
        MemberLabelAdapter.obj(false).nullable().list().toJson(writer, customScalarAdapters,
                 value.orientationsFacets)
        writer.name("sectorFacets")
        LabelAdapter2.obj(false).nullable().list().toJson(writer, customScalarAdapters,
                 value.sectorFacets)
        writer.name("subjectFacets")
        OptionLabelAdapter.obj(false).nullable().list().toJson(writer, customScalarAdapters,
                 value.subjectFacets)
        writer.name("levelFacets")
        TopicLabelAdapter2.obj(false).nullable().list().toJson(writer, customScalarAdapters,
                 value.levelFacets)
    }
}
