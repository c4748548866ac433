/*
 * Converts the clapped response's object in AddResponseClapMutation's answer into AddResponseClaps
 * and back, reading and writing only its single field. Opening and closing the object is left to
 * the obj() wrapper, as with the post clap adapter.
 */
package app.graphql.adapter

import app.community.graphql.AddResponseClapMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the clap total of the response that was clapped; clapCount is required.
 */
object ClapCountResponseAdapter : Adapter<AddResponseClapMutation.AddResponseClaps> {
    val RESPONSE_NAMES: List<String> = listOf("clapCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddResponseClapMutation.AddResponseClaps {
        var clapCount: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> clapCount = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // With no clapCount in the object the variable stays null and !! throws
        // NullPointerException, so an answer without the count fails instead of yielding zero.
        return AddResponseClapMutation.AddResponseClaps(clapCount = clapCount!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddResponseClapMutation.AddResponseClaps) {
        writer.name("clapCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.clapCount)
    }
}
