package app.graphql.adapter

import adapters.TypeEnumAdapter
import app.api.ItemType
import app.community.graphql.FeedQuery

/**
 * Maps FeedQuery.Post to and from JSON, one branch per name in responseNames.
 */
object PostAdapter3: Adapter<FeedQuery.Post> {
    
    /**
     * selectName returns the position in this list, and the when branches in fromJson use those
     * positions 0 to 13. Reordering, adding or removing a name means renumbering the branches to
     * match.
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
        var levelFacets: List<FeedQuery.LevelFacet1?>? = null
        
        // The loop has no other exit: any index outside 0 to 13 breaks out, so fields not listed
        // here end the read.
        while (true) {
            when (reader.selectName(responseNames)) {
                // The anyAdapter results are cast to a non-null String, so a JSON null for id,
                // title, textPreview or text throws at the cast.
                0 -> id = Adapters.anyAdapter.fromJson(reader, customScalarAdapters) as String
                // type is optional: it stays null when the field is missing or null.
                1 -> type = Adapters.nullable(TypeEnumAdapter).fromJson(reader, customScalarAdapters) as ItemType?
                2 -> title = Adapters.anyAdapter.fromJson(reader, customScalarAdapters) as String
                3 -> textPreview = Adapters.anyAdapter.fromJson(reader, customScalarAdapters) as String
                4 -> text = Adapters.anyAdapter.fromJson(reader, customScalarAdapters) as String
                5 -> imagePreview = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                // author goes through a nullable wrapper, so a null author is kept as null.
                6 -> author = Adapters.nullable(
                    Adapters.obj(UserAdapter3, false)
                ).fromJson(reader, customScalarAdapters) as FeedQuery.Author?
                7 -> clapCount = Adapters.intAdapter.fromJson(reader, customScalarAdapters) as Int
                8 -> responsesCount = Adapters.intAdapter.fromJson(reader, customScalarAdapters) as Int
                9 -> publishedAt = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                // Each facet list is cast to a list whose entries may be null. The list itself is
                // required and checked only when Post is built.
                10 -> orientationsFacets = Adapters.list(
                    Adapters.obj(MemberLabelAdapter, false)
                ).fromJson(reader, customScalarAdapters) as List<FeedQuery.OrientationsFacet?>
                11 -> sectorFacets = Adapters.list(
                    Adapters.obj(LabelAdapter2, false)
                ).fromJson(reader, customScalarAdapters) as List<FeedQuery.SectorFacet?>
                12 -> subjectFacets = Adapters.list(
                    Adapters.obj(OptionLabelAdapter, false)
                ).fromJson(reader, customScalarAdapters) as List<FeedQuery.SubjectFacet?>
                13 -> levelFacets = Adapters.list(
                    Adapters.obj(TopicLabelAdapter2, false)
                ).fromJson(reader, customScalarAdapters) as List<FeedQuery.LevelFacet1?>
                else -> break
            }
        }
         
        // The !! checks are where missing required fields fail. Any of id, title, textPreview,
        // text, clapCount, responsesCount or the four facet lists left unset throws here. type,
        // imagePreview, author and publishedAt may be absent.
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
    
    /**
     * Writes every field in the same order as responseNames, using the same adapter per field as
     * fromJson, so the output reads back through fromJson.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedQuery.Post
    ) {
        writer.name("id")
        Adapters.anyAdapter.toJson(writer,
                                   customScalarAdapters,
                                   value.id)
        writer.name("type")
        Adapters.nullable(TypeEnumAdapter).toJson(writer,
                                                                             customScalarAdapters,
                                                                             value.type)
        writer.name("title")
        Adapters.anyAdapter.toJson(writer,
                                   customScalarAdapters,
                                   value.title)
        writer.name("textPreview")
        Adapters.anyAdapter.toJson(writer,
                                   customScalarAdapters,
                                   value.textPreview)
        writer.name("text")
        Adapters.anyAdapter.toJson(writer,
                                   customScalarAdapters,
                                   value.text)
        writer.name("imagePreview")
        Adapters.stringAdapter.toJson(writer,
                                      customScalarAdapters,
                                      value.imagePreview)
        writer.name("author")
        Adapters.nullable(
            Adapters.obj(UserAdapter3, false)
        ).toJson(writer, customScalarAdapters,
                 value.author)
        writer.name("clapCount")
        Adapters.intAdapter.toJson(writer,
                                   customScalarAdapters,
                                   value.clapCount)
        writer.name("responsesCount")
        Adapters.intAdapter.toJson(writer,
                                   customScalarAdapters,
                                   value.responsesCount)
        writer.name("publishedAt")
        Adapters.stringAdapter.toJson(writer,
                                      customScalarAdapters,
                                      value.publishedAt)
        writer.name("orientationsFacets")
        Adapters.list(
            Adapters.obj(MemberLabelAdapter, false)
        ).toJson(writer, customScalarAdapters,
                 value.orientationsFacets)
        writer.name("sectorFacets")
        Adapters.list(
            Adapters.obj(LabelAdapter2, false)
        ).toJson(writer, customScalarAdapters,
                 value.sectorFacets)
        writer.name("subjectFacets")
        Adapters.list(
            Adapters.obj(OptionLabelAdapter, false)
        ).toJson(writer, customScalarAdapters,
                 value.subjectFacets)
        writer.name("levelFacets")
        Adapters.list(
            Adapters.obj(TopicLabelAdapter2, false)
        ).toJson(writer, customScalarAdapters,
                 value.levelFacets)
    }
}
