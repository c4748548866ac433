/*
 * Reads the top-level FeedQuery.Data, whose one required field "posts" is a nested object passed
 * to PageAdapter, and writes it back under the same name.
 */
package app.graphql.adapter

import app.community.graphql.FeedQuery
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2

object PostsAdapter : Adapter<FeedQuery.Data> {
    
    val responseNames: List<String> = listOf("posts")
    
    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters
    ): FeedQuery.Data {
        var posts: FeedQuery.Posts? = null
        
        loop@ while (true) {
            when (reader.selectName(responseNames)) {
                // Because obj(false) is used without nullable(), "posts" must be an object, and
                // the cast narrows PageAdapter's result to FeedQuery.Posts.
                0 -> posts = PageAdapter.obj(false).fromJson(reader, customScalarAdapters) as
                        FeedQuery.Posts
                else -> break@loop
            }
        }
        // If "posts" never appears, posts!! throws NullPointerException, so no Data is built
        // without it.
        return FeedQuery.Data(
            posts = posts!!
        )
    }
    
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedQuery.Data
    ) {
        writer.name("posts")
        PageAdapter.obj(false).toJson(writer,
                 customScalarAdapters,
                 value.posts)
    }
}
