/*
 * Converts between a JSON object with the fields id, userName, avatar and verified and an Author
 * value from the quiz list query. fromJson collects each field into a local as it is met, in any
 * order, then builds the Author once no listed name remains. toJson writes the same four names
 * back in a fixed order. Neither method opens or closes the object, so the caller must do that
 * around them.
 */
package app.graphql.adapter

import app.community.graphql.QuizListQuery.Author
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AuthorAdapter3: Adapter<Author> {
    /**
     * The position of each name in this list is the number selectName returns, so the when
     * branches 0 to 3 must stay in the same order as these names.
     */
    val RESPONSE_NAMES = listOf("id", "userName", "avatar", "verified")
    override fun fromJson (reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Author {
        var id: String? = null
        var userName: String? = null
        var avatar: String? = null
        var verified: Boolean? = null
        while(true){
            when(reader.selectName(RESPONSE_NAMES)){
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> userName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> avatar = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> verified = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> return Author(id!!, userName, avatar, verified!!)

            }
        }
    }

    override fun toJson (writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Author) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("userName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.userName)
        writer.name("avatar")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar)
        writer.name("verified")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.verified)
    }

}
