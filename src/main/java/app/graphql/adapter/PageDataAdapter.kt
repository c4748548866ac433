/*
 * Converts the `Posts` object of `MyPostsQuery`, pairing a required `data` array with a required
 * `pagination` object. Each array element goes through PostAdapter, and the pagination object goes
 * through NextCursorAdapter.
 */
package app.graphql.adapter

import app.community.graphql.MyPostsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object PageDataAdapter : Adapter<MyPostsQuery.Posts> {
    val FIELD_NAMES = listOf("data", "pagination")

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): MyPostsQuery.Posts {
        var items: List<MyPostsQuery.Post>? = null
        var pagination: MyPostsQuery.Pagination? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // list() reads a JSON array and applies the object-wrapped PostAdapter to each
                // element. An empty array gives an empty list, not null.
                0 -> items = PostAdapter.obj(false).list()
                    .fromJson(reader, customScalarAdapters)
                // obj(false) steps into the nested pagination object around NextCursorAdapter's
                // field reads.
                1 -> pagination =
                    NextCursorAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If either field is missing, its !! throws NullPointerException. There is no default list
        // or cursor.
        return MyPostsQuery.Posts(
            data = items!!,
            pagination = pagination!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MyPostsQuery.Posts,
    ) {
        // The array is written first and pagination second, whatever order the input had.
        writer.name("data")
        PostAdapter.obj(false).list()
            .toJson(writer, customScalarAdapters, value.items)
        writer.name("pagination")
        NextCursorAdapter.obj(false)
            .toJson(writer, customScalarAdapters, value.pagination)
    }
}
