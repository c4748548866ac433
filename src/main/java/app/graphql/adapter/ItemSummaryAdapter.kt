/*
 * Reads and writes the _id, status and title fields of an OnLesson through plain read and write
 * functions instead of the Adapter interface, so callers invoke them directly. read matches each
 * name against RESPONSE_NAMES and builds the result once no listed name remains. write emits the
 * keys in the same order.
 */
package app.graphql.adapter

import adapters.StatusAdapter
import app.api.Status
import app.community.graphql.GetLastQuizzesByResultTypeQuery.OnLesson
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object ItemSummaryAdapter {

    /**
     * Indices 0, 1 and 2 here select the branches in read, so reordering this list means
     * reordering those branches too.
     */
    val RESPONSE_NAMES = listOf("_id", "status", "title")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnLesson {
        var _id: String? = null
        var status: Status? = null
        var title: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                // Only status is read through nullable(), so it is the one field that may arrive
                // as JSON null.
                1 -> status = StatusAdapter.nullable().fromJson(reader, customScalarAdapters)
                2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // _id and title are required: if either key never appeared, its local is still null and
        // the !! throws NullPointerException, while a missing status simply stays null.
        return OnLesson(
            _id = _id!!,
            title = title!!,
            status = status,
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnLesson) {
        writer.name("_id")
        StringAdapter.toJson(writer, customScalarAdapters, value._id)

        writer.name("status")
        StatusAdapter.nullable().toJson(writer, customScalarAdapters, value.status)

        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}
