/*
 * Reads and writes MidaVoQuery.Post, a post reduced to its id, its title and four facet lists,
 * with each list element decoded by its own object adapter. fromJson collects values by selectName
 * index and then builds the Post, and every field is required. The facet lists are read with
 * element types that allow null and are turned into lists without nulls before the Post is built.
 * toJson writes the six names in responseNames order, using the same adapters.
 */
package app.graphql.adapter

import app.community.graphql.MidaVoQuery
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2

/**
 * Maps MidaVoQuery.Post, one branch per name in responseNames.
 */
object TopicAdapter : Adapter<MidaVoQuery.Post> {
    
    /**
     * selectName returns the position in this list, so "id" is 0 and "levelFacets" is 5, and the
     * when branches below follow these positions.
     */
    val responseNames: List<String> = listOf("id",
                                             "title",
                                             "orientationsFacets",
                                             "sectorFacets",
                                             "subjectFacets",
                                             "levelFacets")
    
    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters
    ): MidaVoQuery.Post {
        var id: String? = null
        var title: String? = null
        var orientationsFacets: List<MidaVoQuery.OrientationsFacet?>? = null
        var sectorFacets: List<MidaVoQuery.SectorFacet?>? = null
        var subjectFacets: List<MidaVoQuery.SubjectFacet?>? = null
        var levelFacets: List<MidaVoQuery.LevelFacet?>? = null
        
        
        while (true) {
            when (reader.selectName(responseNames)) {
                // id and title come through AnyAdapter and are cast to String, which throws
                // ClassCastException for any other decoded type.
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters) as String
                1 -> title = AnyAdapter.fromJson(reader, customScalarAdapters) as String
                // obj(false).list() reads a JSON array of objects; here the element adapter has no
                // nullable() wrapper, and the result is only cast to a list type with nullable
                // elements.
                2 -> orientationsFacets = TagAdapter.obj(false).list().fromJson(reader, customScalarAdapters) as List<MidaVoQuery.OrientationsFacet?>
                3 -> sectorFacets = ChannelLabelAdapter.obj(false).list().fromJson(reader, customScalarAdapters) as List<MidaVoQuery.SectorFacet?>
                4 -> subjectFacets = GroupLabelAdapter.obj(false).list().fromJson(reader, customScalarAdapters) as List<MidaVoQuery.SubjectFacet?>
                5 -> levelFacets = LabelAdapter.obj(false).list().fromJson(reader, customScalarAdapters) as List<MidaVoQuery.LevelFacet?>
                else -> break
            }
        }
        // Every field is required through !!, so a missing one throws NullPointerException, and
        // filterNotNull returns a copy of each facet list without null entries, giving the
        // non-null element type the Post expects.
        return MidaVoQuery.Post(
            id = id!!,
            title = title!!,
            orientationsFacets = orientationsFacets!!.filterNotNull(),
            sectorFacets = sectorFacets!!.filterNotNull(),
            subjectFacets = subjectFacets!!.filterNotNull(),
            levelFacets = levelFacets!!.filterNotNull()
        )
    }
    
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MidaVoQuery.Post
    ) {
        // Output follows responseNames order, and each facet list is written through the same
        // element adapter used for reading, so a round trip keeps the same JSON shape.
        writer.name("id")
        AnyAdapter.toJson(writer,
                                   customScalarAdapters,
                                   value.id)
        writer.name("title")
        AnyAdapter.toJson(writer,
                                   customScalarAdapters,
                                   value.title)
        writer.name("orientationsFacets")
        TagAdapter.obj(false).list().toJson(writer, customScalarAdapters,
                 value.orientationsFacets)
        writer.name("sectorFacets")
        ChannelLabelAdapter.obj(false).list().toJson(writer, customScalarAdapters,
                 value.sectorFacets)
        writer.name("subjectFacets")
        GroupLabelAdapter.obj(false).list().toJson(writer, customScalarAdapters,
                 value.subjectFacets)
        writer.name("levelFacets")
        LabelAdapter.obj(false).list().toJson(writer, customScalarAdapters,
                 value.levelFacets)
    }
}
