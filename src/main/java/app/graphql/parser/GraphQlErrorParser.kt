/*
 * Reads the errors member of a GraphQL response into Apollo Error objects, one for each element of
 * the array. The file-level opt-in allows the Apollo internal API used by the reader helpers here.
 * The reader must be positioned on the errors value. On return it sits just past that value, so
 * the caller can carry on with the next member.
 */
@file:OptIn(com.apollographql.apollo3.annotations.ApolloInternal::class)

package app.graphql.parser

import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.readAny

object GraphQlErrorParser {
    fun parseErrors(reader: JsonReader): List<Error> {
        // A null errors value yields an empty list, never null, and nextNull must still consume
        // the token to keep the reader in step.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull().let { emptyList() }
        }
        val errors = mutableListOf<Error>()
        reader.beginArray()
        while (reader.hasNext()) {
            // These are the defaults for each error: a missing message becomes an empty string,
            // while missing locations, path, extensions or extra keys stay null.
            var message = ""
            var locations: List<Error.Location>? = null
            var path: List<Any>? = null
            var extensions: Map<String, Any?>? = null
            var customAttributes: MutableMap<String, Any?>? = null
            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                when (name) {
                    "message" -> {
                        message = reader.nextString() ?: ""
                    }
                    "locations" -> {
                        // After the null is consumed, continue moves straight to the next key of
                        // this error object.
                        if (reader.peek() == JsonReader.Token.NULL) {
                            locations = reader.nextNull().let { null as List<Error.Location>? }
                            continue
                        }

                        locations = mutableListOf()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            // A location that lacks a line or a column keeps -1 for it, and
                            // unknown keys inside a location are skipped.
                            var line = -1
                            var column = -1
                            reader.beginObject()
                            while (reader.hasNext()) {
                                when (reader.nextName()) {
                                    "line" -> line = reader.nextInt()
                                    "column" -> column = reader.nextInt()
                                    else -> reader.skipValue()
                                }
                            }
                            reader.endObject()
                            locations.add(Error.Location(line, column))
                        }
                        reader.endArray()
                    }
                    "path" -> {
                        if (reader.peek() == JsonReader.Token.NULL) {
                            path = reader.nextNull().let { null as List<Any>? }
                            continue
                        }

                        path = mutableListOf()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            // Numeric segments are read as Int list indices, and all other
                            // segments are read as field-name strings.
                            if (reader.peek() == JsonReader.Token.NUMBER || reader.peek() == JsonReader.Token.LONG)
                                path.add(reader.nextInt())
                            else
                                path.add(reader.nextString()!!)
                        }
                        reader.endArray()
                    }
                    "extensions" -> {
                        // An extensions value that is not a JSON object becomes null instead of
                        // raising an error.
                        extensions = reader.readAny() as? Map<String, Any?>
                    }
                    else -> {
                        // Add custom property
                        if (customAttributes == null) {
                            // The map is created only when the first extra key appears, so errors
                            // without extra keys pass null.
                            customAttributes = mutableMapOf()
                        }
                        customAttributes[name] = reader.readAny()
                    }
                }
            }
            reader.endObject()
            errors.add(Error(message, locations, path, extensions, customAttributes))
        }
        reader.endArray()
        return errors
    }
}
