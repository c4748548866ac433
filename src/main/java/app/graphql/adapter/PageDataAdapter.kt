package app.graphql.adapter

import app.community.graphql.MyPostsQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

object PageDataAdapter : Adapter<MyPostsQuery.Posts> {
    /**
     * The JSON key "data" fills the items property. Indexes must match the when branches.
     */
    val FIELD_NAMES = listOf("data", "pagination")

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): MyPostsQuery.Posts {
        var items: List<MyPostsQuery.Item>? = null
        var pagination: MyPostsQuery.Pagination? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> items = Adapters.list(Adapters.obj(PostAdapter, false))
                    .fromJson(reader, customScalarAdapters)
                1 -> pagination =
                    Adapters.obj(NextCursorAdapter, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required, so a missing data or pagination throws NullPointerException
        // here.
        return MyPostsQuery.Posts(
            items = items!!,
            pagination = pagination!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MyPostsQuery.Posts,
    ) {
        // Writes data and then pagination, using the same adapters as fromJson.
        writer.name("data")
        Adapters.list(Adapters.obj(PostAdapter, false))
            .toJson(writer, customScalarAdapters, value.items)
        writer.name("pagination")
        Adapters.obj(NextCursorAdapter, false)
            .toJson(writer, customScalarAdapters, value.pagination)
    }
}
