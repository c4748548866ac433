package app.graphql.adapter

import app.community.graphql.PseudoQuery
import app.community.graphql.PseudoQuery.Data
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

/** @noinspection ALL*/
object UserRefAdapter : Adapter<Data> {
    val responseNames = listOf("user")

    /**
     * Mirrors UserWrapperAdapter2's read path, but the nested user is parsed by ProfileRefAdapter.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): PseudoQuery.Data {
        var user: PseudoQuery.User? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> user = Adapters.nullable(Adapters.typed(ProfileRefAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // user is optional: a missing key leaves it null without error.
        return Data(user)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("user")
        Adapters.nullable(Adapters.typed(ProfileRefAdapter, false)).toJson(writer, customScalarAdapters, value.user)
    }

}
