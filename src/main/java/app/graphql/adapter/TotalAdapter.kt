/*
 * Maps a Pagination to and from a JSON object that contains one required integer, total, read and
 * written with IntAdapter.
 */
package app.graphql.adapter

import app.community.graphql.GetLastQuizzesByResultTypeQuery.Pagination
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TotalAdapter :Adapter<Pagination> {
    val RESPONSE_NAMES = listOf(
        "total",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Pagination {
        var total: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> total = IntAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // The !! makes total mandatory: a pagination object without it throws NullPointerException
        // instead of defaulting to zero or null.
        return Pagination(
            total = total!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Pagination) {
        writer.name("total")
        IntAdapter.toJson(writer, customScalarAdapters, value.total)
    }
}
