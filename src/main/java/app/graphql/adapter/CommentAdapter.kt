/*
 * Decodes a comment's response object into MidaVoQuery.Response and encodes it back, mixing scalar
 * fields with two nested objects. The nested author and post objects go to UserAdapter2 and
 * TopicAdapter, each wrapped by obj(false), which opens and closes the nested JSON object around
 * the inner adapter. fromJson gathers the six fields in any order and requires all of them except
 * publishedAt and author. toJson emits them in RESPONSE_NAMES order, and this adapter does not
 * open its own object, so its caller must.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.community.graphql.MidaVoQuery
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CommentAdapter : Adapter<MidaVoQuery.Response> {

    /**
     * Indices 0..5 here match the when branches, so reordering this list without the branches
     * would send values to the wrong fields.
     */
    val RESPONSE_NAMES = listOf("id", "text", "clapCount", "publishedAt", "author", "post")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MidaVoQuery.Response {
        var id: String? = null
        var text: String? = null
        var clapCount: Int? = null
        var publishedAt: String? = null
        var author: MidaVoQuery.Author? = null
        var post: MidaVoQuery.Post? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> clapCount = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> publishedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() sits outside obj(false), so a JSON null author becomes null and only
                // a non-null value is opened as an object.
                4 -> author = UserAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
                // post has no nullable() wrapper, so it is always read as a nested object through
                // TopicAdapter.
                5 -> post = TopicAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For {"id":"c1","text":"Hi","clapCount":3,"post":{…}} the result has null publishedAt and
        // author. Leaving out id, text, clapCount or post throws at its !!.
        return MidaVoQuery.Response(
            id = id!!,
            text = text!!,
            clapCount = clapCount!!,
            publishedAt = publishedAt,
            author = author,
            post = post!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MidaVoQuery.Response
    ) {
        writer.name("id");
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.id
        );
        writer.name("text");
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.text
        );
        writer.name("clapCount");
        IntAdapter.toJson(
            writer,
            customScalarAdapters,
            value.clapCount
        );
        writer.name("publishedAt");
        NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.publishedAt
        );
        writer.name("author");
        // Mirrors fromJson: a null author is written as JSON null, and any other author is written
        // as a nested object by the obj wrapper.
        UserAdapter2.obj(false).nullable().toJson(
            writer,
            customScalarAdapters,
            value.author
        );
        writer.name("post");
        // post is written without a null wrapper, matching its required read.
        TopicAdapter.obj(false).toJson(
            writer,
            customScalarAdapters,
            value.post
        )


    }
}
