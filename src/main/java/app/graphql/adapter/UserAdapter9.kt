package app.graphql.adapter

import app.community.graphql.ChapterListQuery.QuizAuthor
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

/** @noinspection ALL */
object UserAdapter9 : Adapter<QuizAuthor> {
    /**
     * The key "id" fills authorId; positions here are the branch numbers in fromJson.
     */
    val responseNames: List<String> = listOf("id", "userName", "avatar", "verified")

    /**
     * OBJECT -> RESPONSE
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuizAuthor) {
        writer.name("id")
        Adapters.string.toJson(writer, customScalarAdapters, value.authorId)
        writer.name("userName")
        Adapters.nullableString.toJson(writer, customScalarAdapters, value.userName)
        writer.name("avatar")
        Adapters.nullableString.toJson(writer, customScalarAdapters, value.avatar)
        writer.name("verified")
        // verified goes through the non-null boolean adapter, unlike userName and avatar.
        Adapters.boolean.toJson(writer, customScalarAdapters, value.verified)
    }

    /**
     * RESPONSE -> OBJECT
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): QuizAuthor {
        var authorId: String? = null
        var userName: String? = null
        var avatar: String? = null
        var verified: Boolean? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> authorId = Adapters.string.fromJson(reader, customScalarAdapters)
                1 -> userName = Adapters.nullableString.fromJson(reader, customScalarAdapters)
                2 -> avatar = Adapters.nullableString.fromJson(reader, customScalarAdapters)
                3 -> verified = Adapters.boolean.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // authorId and verified are required and throw a NullPointerException if missing; userName
        // and avatar may stay null.
        return QuizAuthor(
            authorId = authorId!!,
            userName = userName,
            avatar = avatar,
            verified = verified!!
        )
    }
}
