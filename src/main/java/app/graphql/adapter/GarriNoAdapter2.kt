package app.graphql.adapter

import app.community.graphql.UserQuery.Newsletters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter

/** @noinspection ALL */
object GarriNoAdapter2 : Adapter<Newsletters> {
    /**
     * Only index 0 is recognised by fromJson; any other result of selectName ends the loop.
     */
    val responseNames = listOf("garriNo")

    /**
     * OBJECT -> RESPONSE
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Newsletters) {
        writer.name("garriNo")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.garriNo)
    }

    /**
     * RESPONSE -> OBJECT
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): Newsletters {
        var garriNo: Boolean? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> garriNo = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // garriNo stays null when the key is absent or null, so three states are possible:
        // true, false and null.
        return Newsletters(garriNo)
    }
}
